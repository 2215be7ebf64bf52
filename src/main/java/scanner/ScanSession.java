package scanner;

import belvalio.ScannerContent;

import jclient.AppContext;

/**
 * The scan a scanner page runs: its content (the query) and the scanner parameters the query is
 * checked against, taken from the session's parameters when the scan is initialized.
 */
public class ScanSession
{
    private final ScannerContent content;
    private ScanParameterResponse response;
    private boolean initialized;

    public ScanSession(ScannerContent content)
    {
        this.content = content;
    }

    public ScannerContent getContent()
    {
        return content;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Takes the parameters the scanner server last sent.
     */
    public void initialize()
    {
        response = AppContext.getInstance().getScanner().getParameters().getResponse(null);
        initialized = true;
    }

    /**
     * The scanner parameters; null until the scan is initialized with parameters that arrived.
     */
    public ScanParameterResponse getResponse()
    {
        return ScanParameterResponse.isEmptyResponse(response) ? null : response;
    }

    /**
     * A query can be sent once the parameters are there and the content names an instrument and a
     * scan type.
     */
    public boolean canQuery()
    {
        return getResponse() != null && content.getInstrument() != null && content.getScanType() != null;
    }

    /** The scan takes the session's parameters unless it has them already. */
    public void validate()
    {
        if (!initialized)
        {
            initialize();
        }
    }
}
