package scanner;

import jclient.AppContext;

/**
 * The subscription that sets up the market scanner of a session: the session's scanner manager
 * receives the scanner service's messages.
 */
public class ScannerSetup
{
    final AppContext context;

    public ScannerSetup(AppContext context)
    {
        this.context = context;
    }
}
