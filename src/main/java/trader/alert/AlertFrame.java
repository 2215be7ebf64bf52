package trader.alert;

import jclient.AppContext;

import trader.alert.data.AlertData;
import trader.common.HelpLink;
import trader.common.IconRegistry;

/**
 * The window of one alert; AlertWindowManager keeps one per AlertData instance.
 */
public class AlertFrame extends AlertWindow {
	private final AlertData alertData;

	public AlertFrame(Object arg0, String arg1, Object arg2, Object arg3) {
		super(arg0, null, arg1, arg2, arg3);
		alertData = null;
	}

	public AlertFrame(AlertData data) {
		super(AppContext.instance(), data, "Alert Window", IconRegistry.ALERT, HelpLink.ALERTS_AND_NOTIFICATIONS);
		alertData = data;
	}

	/** The alert this window shows. */
	public AlertData getAlertData() {
		return alertData;
	}

	/** Shows the alert as it is stored now: the window is titled with its name. */
	public void applySettings(AlertData stored) {
		if (stored != null && stored.getName() != null)
			setTitle(stored.getName());
	}

	private AlertSettings settings;

	/** The settings page of the window's alert, shown in the window; null for a window without an alert. */
	public synchronized AlertSettings getSettings() {
		if (settings == null && alertData != null) {
			settings = new AlertSettings(alertData);
			getContentPane().add(settings);
		}
		return settings;
	}
}
