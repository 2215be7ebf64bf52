package jcolumn;

/**
 * The order columns. ALL holds one column of each kind that an order row can show.
 */
public class OrderColumns extends Columns {
    public static final OrderColumns ALL = new OrderColumns();

    // The catalog fills ALL, and TickerColumns.ALL, when this class is first used, so that a
    // reader of either list (the column chooser's offered set, say) never finds it empty. The JVM
    // runs this once and holds other threads until it is done.
    static {
        ColumnCatalog.registerAll();
    }

    /**
     * Loads this class: the first call registers every column.
     */
    static void ensureRegistered() {
    }
}
