package scanner;

/**
 * Request ids of the scanner: they take the form "SCANNER:<name>", for example
 * "SCANNER:A1:3".
 */
public class ScannerIds
{
    private static final String PREFIX = "SCANNER:";

    public static boolean isScannerId(String id)
    {
        return id != null && id.startsWith(PREFIX);
    }
}
