package scanner;

import javax.swing.event.ChangeListener;

import jclient.AppContext;

/**
 * The subscriptions to the session's scanner parameters.
 */
public class ScannerSubscriptions
{
	/** The request no longer hears of the scanner's parameters. */
	public static void unsubscribe(ChangeListener request)
	{
		AppContext.getInstance().getScanner().getParameters().removeListener(request);
	}
}
