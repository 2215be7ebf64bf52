package scanner;

import rallero.ParameterCallback;

/**
 * The query for the scanner parameters (message 10001) that the scanner manager sends when it has
 * none; the parameters come back to the manager as message 10002.
 */
public class ParameterQueryListener implements ParameterCallback
{
    final ScannerManager manager;

    public ParameterQueryListener(ScannerManager manager)
    {
        this.manager = manager;
    }
}
