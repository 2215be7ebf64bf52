package jalrotor;

/**
 * Options of the installation as bits; the market value settings panel hides the European
 * trader's columns unless WANTS_EUROTRADER_STUFF is set.
 */
public class SystemFlags {
    public static final int WANTS_EUROTRADER_STUFF = 1;

    private static int flags = 0;

    public static synchronized int getFlags() {
        return flags;
    }

    public static synchronized void setFlags(int newFlags) {
        flags = newFlags;
    }
}
