/*
 * Shows an alert's state in the main window. On trigger it picks the on or off alert icon, taking
 * the inverted set when the app is inverted, and sets it on the window. For alerts with a time
 * condition it also drives the time alert indicator. It does nothing while the app is not active.
 */
package jclient;

import trader.alert.data.AlertData;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class MainWinTriggerable extends AlertTriggerable {
	private final boolean m_hasAnyTimeCondition;
	
	private ClientMenuOwner getMainWindow() {
		return getApp().getMainWindow();
	}
	
	private boolean isActive() {
		return getApp().isActive();
	}

	public MainWinTriggerable(AlertData alert) {
		super( alert);
		// Read once here, so later changes to the alert's time conditions do not reach the
		// indicator.
		m_hasAnyTimeCondition = alert.hasAnyTimeCondition();
	}

	@Override
	public void onTrigger() {
		// An inactive alert counts as not triggered even when its condition holds.
		boolean status = (getAlert().isActive()) ? isConditionMet() : false;
		boolean isTriggered = status;

		if (isActive()) {
			TitleButtonIcon ticon;
			boolean inv = getApp().isInverted();
			if (inv)
				ticon = isTriggered ? IconRegistry.ALERT_ON_INVERTED : IconRegistry.ALERT_OFF_INVERTED;
			else
				ticon = isTriggered ? IconRegistry.ALERT_ON : IconRegistry.ALERT_OFF;
			TitleButtonIcon titleIcon = ticon;
			getMainWindow().setAlertIcon(titleIcon);
			
			if (m_hasAnyTimeCondition)
				getMainWindow().getTimeAlertIndicator().setActive(isTriggered);
		}
		// no need to do anything when !active
	}
	
	@Override
	public String toString() {
		return "MainFrameTriggerable: " + super.toString(); 
	}
}
