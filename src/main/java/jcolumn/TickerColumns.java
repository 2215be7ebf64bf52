package jcolumn;

/**
 * The ticker columns of a layout. ALL holds one column of each kind that a ticker row can show.
 */
public class TickerColumns extends Columns {
    public static final TickerColumns ALL = new TickerColumns();

    private static boolean s_initialized;

    /**
     * Registers every column once, before the first layout reads ALL.
     */
    public static synchronized void ensureInitialized() {
        if (s_initialized) {
            return;
        }
        s_initialized = true;
        ColumnCatalog.registerAll();
    }
}
