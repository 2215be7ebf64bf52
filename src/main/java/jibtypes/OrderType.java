package jibtypes;

import jclient.Order;

/**
 * The order types of the ticket: the text code, the value of FIX tag 40 and how the type uses the
 * limit price (primary) and the aux price (secondary).
 */
public enum OrderType {
    NONE("", "", "", 0),
    MARKET("MKT", "1", "Market", T.CLEARS_PRICES),
    LIMIT("LMT", "2", "Limit", T.USES_PRICE | T.QUOTE_PRICE),
    STOP_LIMIT("STP LMT", "4", "Stop Limit", T.USES_PRICE | T.QUOTE_PRICE | T.AUX),
    LIMIT_IF_TOUCHED("LIT", "LIT", "Limit if Touched", T.USES_PRICE | T.QUOTE_PRICE | T.AUX),
    MARKET_ON_CLOSE("MOC", "5", "Market on Close", T.CLEARS_PRICES),
    RELATIVE("REL", "REL", "Relative", T.USES_PRICE | T.OFFSET | T.OPTIONAL_PRICE | T.AUX),
    VWAP("VWAP", "VWAP", "VWAP", T.CLEARS_PRICES | T.OPTIONAL_PRICE),
    CROSS("CROSS", "CROSS", "Cross", T.USES_PRICE),
    AUCTION("AUC", "AUC", "Auction", T.OPTIONAL_PRICE),
    VOLATILITY("VOL", "VOL", "Volatility", T.USES_PRICE | T.AUX),
    MONITORED("MON", "MON", "Monitored", T.USES_PRICE),
    AT_OPEN("OPG", "OPG", "At the Opening", T.USES_PRICE),
    AT_CLOSE("CLS", "CLS", "At the Close", T.USES_PRICE);

    private interface T {
        int USES_PRICE = 1;
        int QUOTE_PRICE = 2;
        int CLEARS_PRICES = 4;
        int AUX = 8;
        int OFFSET = 16;
        int OPTIONAL_PRICE = 32;
    }

    private final String code;
    private final String fixCode;
    private final String displayName;
    private final int traits;

    OrderType(String code, String fixCode, String displayName, int traits) {
        this.code = code;
        this.fixCode = fixCode;
        this.displayName = displayName;
        this.traits = traits;
    }

    public String getCode() {
        return code;
    }

    public String getFixCode() {
        return fixCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The type of a code, a FIX code or a display name; NONE when there is none. */
    public static OrderType fromName(String name) {
        if (name != null) {
            String n = name.trim();
            for (OrderType t : values()) {
                if (t.code.equalsIgnoreCase(n) || t.fixCode.equals(n) || t.displayName.equalsIgnoreCase(n) || t.name().equalsIgnoreCase(n)) {
                    return t;
                }
            }
        }
        return NONE;
    }

    /** Types that execute at the market and so carry no limit price. */
    public static boolean isMarketType(OrderType type) {
        return type == MARKET || type == MARKET_ON_CLOSE;
    }

    public boolean usesPrice(Order order) {
        return (traits & T.USES_PRICE) != 0;
    }

    public boolean usesQuotePrice() {
        return (traits & T.QUOTE_PRICE) != 0;
    }

    public boolean clearsPrices() {
        return (traits & T.CLEARS_PRICES) != 0;
    }

    /** A type that clears its prices keeps the aux price only when it uses one. */
    public boolean clearsSecondaryPrice() {
        return (traits & T.AUX) == 0;
    }

    public boolean isOffsetType() {
        return (traits & T.OFFSET) != 0;
    }

    public boolean isPriceOptional() {
        return (traits & T.OPTIONAL_PRICE) != 0;
    }

    @Override
    public String toString() {
        return code;
    }
}
