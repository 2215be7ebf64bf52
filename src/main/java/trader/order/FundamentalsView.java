package trader.order;

/** Where an order is created from; the key is what the order and the saved history carry. */
public enum FundamentalsView {
    DEFAULT, DEFAULT_ENTRY, CHART, TIME_AND_SALES, MARKET_DEPTH, SIMPLE, CLOSING, ROLLOVER, ROLLOVER_HOTKEYS;

    public String getKey() {
        return name();
    }

    /** The order defaults of orders created from this view: its key. */
    public String getDefault() {
        return getKey();
    }

    public String getValue() {
        return name();
    }

    /** The view of a key, or null for an unknown key. */
    public static FundamentalsView fromKey(String key) {
        for (FundamentalsView v : values()) {
            if (v.getKey().equals(key)) {
                return v;
            }
        }
        return null;
    }
}
