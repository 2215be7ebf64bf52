package torviria;

/**
 * The access an API connection is granted: full access, or restricted access on top of the
 * default.
 */
public class ConnectOptions
{
    private static boolean fullAccess;
    private static boolean restrictedAllowed;

    public static boolean isFullAccess()
    {
        return fullAccess;
    }

    public static boolean allowsRestricted()
    {
        return restrictedAllowed;
    }
}
