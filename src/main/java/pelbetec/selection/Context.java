/*
 * Each constant packs the menu capabilities it offers into an int bit mask ORed from Caps flags,
 * and each can* query tests one bit of it, while the is* queries compare identity instead. Static
 * lookups turn a page, hotkey handler or provider into a context, falling back to TRADING_PAGE or
 * UNKNOWN. quoteTable maps a window's context to the context of its quote table.
 */
package pelbetec.selection;

import jclient.AccountInfo;

import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyProvider;

/**
 * Where a selection comes from: the page, window or table whose rows are selected. Each context
 * says which items its ticker and order popup menus offer.
 */
public enum Context {
    /**
     * Only CREATE is set, so every other can* query answers false; getOrderTableContextBy falls
     * back to this constant.
     */
    UNKNOWN(Caps.CREATE),
    /**
     * ALL sets bits 0 to 14, so every can* query answers true here.
     */
    TRADING_PAGE(Caps.ALL),
    NON_TRADING_PAGE(Caps.POPUP | Caps.MD | Caps.INFO | Caps.CHARTS),
    PENDING_PAGE(Caps.POPUP | Caps.TRADE | Caps.LEGS | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    SCANNER_PAGE(Caps.POPUP | Caps.MD | Caps.TRADE | Caps.LEGS | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.WHAT_IF | Caps.EXECUTIONS),
    PENNY_OPTION_PAGE(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    QUOTE_MATRIX_PAGE(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.CREATE),
    ACCOUNT_PORTFOLIO(Caps.POPUP | Caps.TRADE | Caps.LEGS | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.WHAT_IF | Caps.DIVIDENDS | Caps.EXECUTIONS | Caps.CREATE),
    BLOTTER(Caps.POPUP | Caps.TRADE | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    BLOTTER_ORDERS_PANEL(Caps.POPUP | Caps.TRADE | Caps.INFO | Caps.EXECUTIONS | Caps.CREATE),
    BOOK_TRADER(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    BOOK_TRADER_QUOTE_TABLE(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    MARKET_DEPTH(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    MARKET_DEPTH_QUOTE_TABLE(Caps.POPUP | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    OPTION_TRADER(Caps.POPUP | Caps.TRADE | Caps.RFQ | Caps.LEGS | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.WHAT_IF | Caps.DIVIDENDS | Caps.OPER_PRESETS | Caps.EXECUTIONS | Caps.CREATE),
    OPTION_TRADER_QUOTE_TABLE(Caps.POPUP | Caps.MD | Caps.TRADE | Caps.RFQ | Caps.LEGS | Caps.TOOLS | Caps.INFO | Caps.CHARTS | Caps.WHAT_IF | Caps.DIVIDENDS | Caps.OPER_PRESETS | Caps.EXECUTIONS | Caps.CREATE),
    SPREAD_TRADER(Caps.POPUP | Caps.TRADE | Caps.LEGS | Caps.INFO | Caps.CHARTS | Caps.EXECUTIONS | Caps.CREATE),
    CHART_TRADER__TABLE(Caps.POPUP | Caps.TRADE | Caps.INFO | Caps.EXECUTIONS | Caps.CREATE),
    TIME_AND_SALES(Caps.POPUP | Caps.INFO | Caps.CHARTS),
    ROLLOVER_OPTIONS(Caps.POPUP | Caps.TRADE | Caps.INFO | Caps.CHARTS | Caps.CREATE),
    YIELD_OPTIMIZER(Caps.POPUP | Caps.INFO | Caps.CHARTS),
    FUNDAMENTALS_QUOTE_TABLE(Caps.POPUP | Caps.MD | Caps.TRADE | Caps.TOOLS | Caps.INFO | Caps.CHARTS),
    REBALANCE(Caps.POPUP | Caps.TRADE | Caps.INFO | Caps.CHARTS | Caps.CREATE);

    /** Switches the selection trace of the providers and filters. */
    public static boolean debug;
    /** Switches the trace of the selection groups and the action registry. */
    public static boolean flag;

    /**
     * Bit mask of Caps flags, fixed at construction.
     */
    private final int caps;

    private Context(int caps) {
        this.caps = caps;
    }

    /**
     * True when any bit of cap is set; for NON_TRADING_PAGE, caps is 1 + 2 + 256 + 512 = 771, and
     * 771 & TRADE (4) is 0, so has(TRADE) is false.
     */
    private boolean has(int cap) {
        return (caps & cap) != 0;
    }

    public boolean canShowTickerPopupMenu() { return has(Caps.POPUP); }
    public boolean canLaunchMdSubscription() { return has(Caps.MD); }
    public boolean canShowTradeMenu() { return has(Caps.TRADE); }
    public boolean canShowRFQ() { return has(Caps.RFQ); }
    public boolean canShowLegs() { return has(Caps.LEGS); }
    /**
     * PASTE and NEXT_CONTRACT are set by no constant except through ALL, so this and
     * canShowNextContract answer true only for TRADING_PAGE.
     */
    public boolean canPasteTicker() { return has(Caps.PASTE); }
    public boolean canShowNextContract() { return has(Caps.NEXT_CONTRACT); }
    public boolean canShowTradingToolsMenu() { return has(Caps.TOOLS); }
    public boolean canShowInfoToolsMenu() { return has(Caps.INFO); }
    public boolean canShowChartsMenus() { return has(Caps.CHARTS); }
    public boolean canShowWhatIf() { return has(Caps.WHAT_IF); }
    public boolean canEditDividends() { return has(Caps.DIVIDENDS); }
    public boolean canConfigureOperPresets() { return has(Caps.OPER_PRESETS); }
    public boolean canShowExecutions() { return has(Caps.EXECUTIONS); }
    public boolean canShowCreateMenu() { return has(Caps.CREATE); }

    /**
     * These identity checks ignore caps, so they hold whatever flags a constant carries.
     */
    public boolean isBlotterOrdersPanel() { return this == BLOTTER_ORDERS_PANEL; }
    /**
     * Both the window and its quote table count as the option trader.
     */
    public boolean isOptionTrader() { return this == OPTION_TRADER || this == OPTION_TRADER_QUOTE_TABLE; }
    public boolean isFundamentals() { return this == FUNDAMENTALS_QUOTE_TABLE; }
    public boolean isPortfolioPage() { return this == ACCOUNT_PORTFOLIO; }
    public boolean isPendingPage() { return this == PENDING_PAGE; }
    public boolean isRenreTec() { return this == PENNY_OPTION_PAGE; }

    /** The context of the quote table inside a window of this context. */
    public Context quoteTable() {
        // Only three window contexts have a quote table context of their own; UNKNOWN maps to
        // TRADING_PAGE, and every other constant, quote tables included, maps to itself, e.g.
        // BLOTTER stays BLOTTER.
        switch (this) {
            case OPTION_TRADER: return OPTION_TRADER_QUOTE_TABLE;
            case BOOK_TRADER: return BOOK_TRADER_QUOTE_TABLE;
            case MARKET_DEPTH: return MARKET_DEPTH_QUOTE_TABLE;
            case UNKNOWN: return TRADING_PAGE;
            default: return this;
        }
    }

    /** The context of a page, as the page names it; none for no page. */
    public static Context getByPage(AccountInfo page) {
        // The result is whatever the page reports and can itself be null.
        return page == null ? null : page.getHotkeyContext();
    }

    /** The context of the quote table that the handler's window holds; the trading page when none. */
    public static Context getQuoteTableContextBy(HotkeyHandler handler) {
        // A null handler or a handler without a context gives TRADING_PAGE; an UNKNOWN context
        // also ends there through quoteTable.
        Context context = handler == null ? null : handler.getContext();
        return context == null ? TRADING_PAGE : context.quoteTable();
    }

    /** The context of the order table of the provider's window: its table's, else its window's. */
    public static Context getOrderTableContextBy(HotkeyProvider provider) {
        // Table context first, window context second, UNKNOWN last, so the result is never null.
        Context context = provider == null ? null : provider.getTableContext();
        if (context == null && provider != null)
            context = provider.getWindowContext();
        return context == null ? UNKNOWN : context;
    }

    /**
     * Each flag is a distinct power of two, so ORing flags never collides and has can test them
     * one by one.
     */
    private static final class Caps {
        static final int POPUP = 1;
        static final int MD = 1 << 1;
        static final int TRADE = 1 << 2;
        static final int RFQ = 1 << 3;
        static final int LEGS = 1 << 4;
        static final int PASTE = 1 << 5;
        static final int NEXT_CONTRACT = 1 << 6;
        static final int TOOLS = 1 << 7;
        static final int INFO = 1 << 8;
        static final int CHARTS = 1 << 9;
        static final int WHAT_IF = 1 << 10;
        static final int DIVIDENDS = 1 << 11;
        static final int OPER_PRESETS = 1 << 12;
        static final int EXECUTIONS = 1 << 13;
        static final int CREATE = 1 << 14;
        /**
         * (1 << 15) - 1 = 32767 covers exactly the fifteen flags above; a flag at 1 << 15 or
         * higher would fall outside ALL unless ALL is widened.
         */
        static final int ALL = (1 << 15) - 1;
    }
}
