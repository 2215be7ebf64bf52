package jcolumn;

/**
 * The ticker columns of a layout. ALL holds one column of each kind that a ticker row can show.
 */
public class TickerColumns extends Columns {
    public static final TickerColumns ALL = new TickerColumns();

    /**
     * Registers every column once, before the first layout reads ALL: OrderColumns runs the
     * catalog when it is first used.
     */
    public static void ensureInitialized() {
        OrderColumns.ensureRegistered();
    }
}
