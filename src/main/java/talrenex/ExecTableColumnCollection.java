package talrenex;

import ji18n.Language;

/**
 * The columns of the trades table and its export, by the column ids of ExecColumnText, and the
 * ones shown, in their order.
 */
public class ExecTableColumnCollection {
    /** The window kinds whose configs use these columns. */
    public static class WinType {
        public static final WinType MAIN_WIN = new WinType("MAIN_WIN");
        public static final WinType DEEP_BOOK = new WinType("DEEP_BOOK");
        public static final WinType ROLLOVER_OPTIONS = new WinType("ROLLOVER_OPTIONS");

        private final String name;

        private WinType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    /** Language keys of the column names, by column id. */
    private static final String[] KEYS = { "", "Action", "Quantity", "Symbol", "Solicited", "Time", "Price",
            "Account", "OrderId", "ExecId", "Date", "Status", "LocalSymbol", "Liquidation", "Liquidity", "",
            "OrderRef", "ClearingId", "StopPrice", "", "AvgPrice", "Currency", "Execution", "Reference", "PermId",
            "TrailingKey", "Right", "Strike", "Expiry", "Multiplier", "Underlying", "SecType", "Description",
            "TradingClass", "ExecRef", "ClearingAccount", "ClearingIntent", "Submitter", "ReturnRecall",
            "ModelCode", "RealizedPnL", "Flagged", "PrimaryExchange", "Issuer", "OrderDetails", "OrderPrice",
            "OneToOnePrice" };

    public static final int[] DEFAULT_COLUMNS = { 9, 7, 1, 2, 3, 6, 10, 5 };
    public static final int[] EXTENDED_COLUMNS = { 9, 8, 7, 1, 2, 3, 6, 10, 5, 21, 31, 28, 27, 26, 29, 20, 40, 16 };

    private int[] displayColumns;
    private final transient Object owner;

    public ExecTableColumnCollection() {
        this(null);
    }

    /** Columns kept by the given settings object; they start as the default columns. */
    public ExecTableColumnCollection(Object owner) {
        this.owner = owner;
        this.displayColumns = DEFAULT_COLUMNS.clone();
    }

    /** A collection showing the given column ids, or the default ones when there are none. */
    public static ExecTableColumnCollection create(int[] columns, int[] order) {
        ExecTableColumnCollection collection = new ExecTableColumnCollection();
        if (columns != null && columns.length > 0) {
            collection.setDisplayColumns(order != null && order.length == columns.length ? order : columns);
        }
        return collection;
    }

    public Object getOwner() {
        return owner;
    }

    public int[] getDisplayColumns() {
        return displayColumns.clone();
    }

    public void setDisplayColumns(int[] columns) {
        this.displayColumns = columns.clone();
    }

    public int getColumnCount() {
        return KEYS.length;
    }

    /** The shown name of a column id; an unknown id gives "". */
    public String getColumnName(int column) {
        if (column < 0 || column >= KEYS.length || KEYS[column].length() == 0) {
            return "";
        }
        return Language.get(KEYS[column]);
    }
}
