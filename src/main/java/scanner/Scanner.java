package scanner;

import belvalio.ScannerContent;

/**
 * The scanner of the session: the scanner parameters the scanner server sent, shared by the
 * session's scanner pages. A scanner made for a listener (a panel's own scan) is known to the
 * scanner manager by the listener's name.
 */
public class Scanner
{
    private final ScanParameters parameters = new ScanParameters();
    private ScannerContent content;
    private ScannerListener listener;

    public Scanner()
    {
    }

    public Scanner(ScannerContent content, ScannerListener listener)
    {
        this.content = content;
        this.listener = listener;
    }

    public ScanParameters getParameters()
    {
        return parameters;
    }

    /** The listener's scanner name; none for the session's scanner. */
    public String getName()
    {
        return (listener == null) ? null : listener.getScannerName();
    }
}
