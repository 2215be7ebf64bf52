package trader.alert;

import jclient.AppContext;
import jclient.ManagedWindow;

import trader.alert.data.AlertData;
import trader.common.HelpLink;
import trader.common.IconRegistry;

/**
 * The window of one alert; AlertWindowManager keeps one per AlertData instance.
 */
public class AlertFrame extends ManagedWindow {
	private final AlertData alertData;

	public AlertFrame(Object arg0, String arg1, Object arg2, Object arg3) {
		super(arg0, arg1, arg2, arg3);
		alertData = null;
	}

	public AlertFrame(AlertData data) {
		super(AppContext.instance(), "Alert Window", IconRegistry.ALERT, HelpLink.ALERTS_AND_NOTIFICATIONS);
		alertData = data;
	}

	/** The alert this window shows. */
	public AlertData getAlertData() {
		return alertData;
	}
}
