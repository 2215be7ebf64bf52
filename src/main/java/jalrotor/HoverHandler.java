package jalrotor;

import jutils.StringUtils;

/**
 * Display options of the account tables, as bits: the totals and securities columns of the
 * account value tables, and the segment rows of the market value table.
 */
public class HoverHandler {
    public static final int SHOW_TOTALS = 1;
    public static final int SHOW_SECURITIES = 2;
    public static final int SEGMENTS_FLAG = 4;

    private static int headerConfiguration = SHOW_TOTALS | SHOW_SECURITIES;
    private static int flags = 0;

    public static synchronized int getHeaderConfiguration() {
        return headerConfiguration;
    }

    public static synchronized int getFlags() {
        return flags;
    }

    public static synchronized void setFlags(int newFlags) {
        flags = newFlags;
    }

    /**
     * An amount as the account tables show it; empty when unset.
     */
    public static String format(double amount) {
        return StringUtils.isValid(amount) ? StringUtils.formatAmount(amount) : "";
    }
}
