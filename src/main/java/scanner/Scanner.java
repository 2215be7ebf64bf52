package scanner;

/**
 * The scanner of the session: the scanner parameters the scanner server sent, shared by the
 * session's scanner pages.
 */
public class Scanner
{
    private final ScanParameters parameters = new ScanParameters();

    public ScanParameters getParameters()
    {
        return parameters;
    }
}
