package scanner;

import rallero.RequestListener;

/**
 * An open scanner window as the scanner manager keeps it: its key and instance, its scanner
 * configuration (how it is linked), the request listener of its subscription and the client that
 * receives its scan (results, errors and the end of the session).
 */
public class ScannerWindow
{
    private final String key;
    private final int instanceId;
    private final ScannerConfig scanConfig;
    private final RequestListener requestListener;
    private final ScanClient client;
    private final boolean filtersDuplicates;
    private ScanParameterResponse parameters;

    public ScannerWindow(String key, int instanceId, ScannerConfig scanConfig, RequestListener requestListener, ScanClient client,
            boolean filtersDuplicates)
    {
        this.key = key;
        this.instanceId = instanceId;
        this.scanConfig = scanConfig;
        this.requestListener = requestListener;
        this.client = client;
        this.filtersDuplicates = filtersDuplicates;
    }

    public String getKey()
    {
        return key;
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public ScannerConfig getScanConfig()
    {
        return scanConfig;
    }

    public RequestListener getRequestListener()
    {
        return requestListener;
    }

    /** The scanner parameters the manager last handed the window. */
    public ScanParameterResponse getParameters()
    {
        return parameters;
    }

    public void setParameters(ScanParameterResponse parameters)
    {
        this.parameters = parameters;
    }

    /** True when a contract listed twice in a response is dropped before the window gets it. */
    public boolean filtersDuplicates()
    {
        return filtersDuplicates;
    }

    /** The scan's response: the client takes the contracts it lists. */
    public void setResponse(ScanResponse response)
    {
        client.onContractsUpdated(client.onScanResponse(response));
    }

    public void showError(String message)
    {
        client.onScanError(message);
    }

    /** The session ended: the window's scan is closed. */
    public void onSessionExit()
    {
        client.onClosed();
    }
}
