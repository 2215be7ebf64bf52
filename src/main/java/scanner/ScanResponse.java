package scanner;

import jxmlable.DontObfuscate;

/**
 * A scan result as the scanner service sends it: the window it belongs to, the contracts found and
 * the time of the scan, or an error. The XML reader fills the fields by their names.
 */
public class ScanResponse implements DontObfuscate
{
    private String m_windowId;
    private String m_responseTime;
    private String m_error;
    private Contracts m_contracts;

    public String getWindowId()
    {
        return m_windowId;
    }

    public String getResponseTime()
    {
        return m_responseTime;
    }

    public Contracts getContracts()
    {
        return m_contracts;
    }

    /**
     * @return true when the service answered with an error instead of contracts
     */
    public boolean isError()
    {
        return m_error != null && m_error.length() > 0;
    }
}
