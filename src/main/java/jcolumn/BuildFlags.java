/*
 * Holds twenty-four MenuEntry constants, each built once when the class loads and shared by every
 * caller. Each entry pairs a number with a key string that repeats its field name exactly.
 * Renaming a field leaves its key string as it was unless the string is edited too.
 */
package jcolumn;

/**
 * The column chooser categories of columns that come with optional parts of the program. Each is
 * keyed by its own name and numbered after the categories of ColumnTypes.
 */
public class BuildFlags {
    /**
     * Numbering starts at 101 and rises by one per entry, in declaration order, with no gaps or
     * repeats up to 124.
     */
    public static final MenuEntry DIVIDENDS = new MenuEntry(101, "DIVIDENDS");
    public static final MenuEntry SEPARATOR = new MenuEntry(102, "SEPARATOR");
    public static final MenuEntry FX_ORDERS = new MenuEntry(103, "FX_ORDERS");
    public static final MenuEntry MARKET_GAP = new MenuEntry(104, "MARKET_GAP");
    public static final MenuEntry SCANNER = new MenuEntry(105, "SCANNER");
    public static final MenuEntry ORDER_TIME = new MenuEntry(106, "ORDER_TIME");
    public static final MenuEntry ORDER_FLAGS = new MenuEntry(107, "ORDER_FLAGS");
    public static final MenuEntry PRICE_RANGE = new MenuEntry(108, "PRICE_RANGE");
    public static final MenuEntry VOLATILITY = new MenuEntry(109, "VOLATILITY");
    public static final MenuEntry WARRANTS = new MenuEntry(110, "WARRANTS");
    public static final MenuEntry AUCTION = new MenuEntry(111, "AUCTION");
    public static final MenuEntry IMBALANCE_ONLY = new MenuEntry(112, "IMBALANCE_ONLY");
    public static final MenuEntry ISSUER_FUNDAMENTALS = new MenuEntry(113, "ISSUER_FUNDAMENTALS");
    public static final MenuEntry COMPARABLE_BONDS = new MenuEntry(114, "COMPARABLE_BONDS");
    public static final MenuEntry RATINGS = new MenuEntry(115, "RATINGS");
    /**
     * Only the number and the key tell entries apart here, so a new entry needs both to differ
     * from every existing one.
     */
    public static final MenuEntry TICKER = new MenuEntry(116, "TICKER");
    public static final MenuEntry NEWS_CATEGORY = new MenuEntry(117, "NEWS_CATEGORY");
    public static final MenuEntry OPTION_CATEGORY = new MenuEntry(118, "OPTION_CATEGORY");
    public static final MenuEntry PEGGED = new MenuEntry(119, "PEGGED");
    public static final MenuEntry STOCK_RANGE = new MenuEntry(120, "STOCK_RANGE");
    public static final MenuEntry PM_QUOTE = new MenuEntry(121, "PM_QUOTE");
    public static final MenuEntry PM_IDENTIFIER = new MenuEntry(122, "PM_IDENTIFIER");
    public static final MenuEntry TRANSFER_MENU = new MenuEntry(123, "TRANSFER_MENU");
    /**
     * REBALANCE_MENU holds the highest number in this class, 124, so an entry added after it would
     * take 125 to keep the run unbroken.
     */
    public static final MenuEntry REBALANCE_MENU = new MenuEntry(124, "REBALANCE_MENU");
}
