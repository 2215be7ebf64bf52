package trader.alert;

import jclient.ManagedWindow;

public class AlertFrame extends ManagedWindow {
	public AlertFrame(Object arg0, String arg1, Object arg2, Object arg3) {
		super(arg0, arg1, arg2, arg3);
	}
}
