package jibtypes;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.Order;

/**
 * The order types of the ticket: the text code, the value of FIX tag 40 and how the type uses the
 * limit price (primary) and the aux price (secondary). An order's type is also one of jfix.OrderType's
 * types, so that an Order, which is a contract, answers getOrderType() for both.
 */
public class OrderType extends jfix.OrderType {
    private static final List<OrderType> ALL = new ArrayList<OrderType>();

    public static final OrderType NONE = new OrderType("NONE", "", "", "", 0);
    public static final OrderType MARKET = new OrderType("MARKET", "MKT", "1", "Market", T.CLEARS_PRICES);
    public static final OrderType LIMIT = new OrderType("LIMIT", "LMT", "2", "Limit", T.USES_PRICE | T.QUOTE_PRICE);
    public static final OrderType STOP = new OrderType("STOP", "STP", "3", "Stop", T.CLEARS_PRICES | T.AUX);
    public static final OrderType STOP_LIMIT = new OrderType("STOP_LIMIT", "STP LMT", "4", "Stop Limit", T.USES_PRICE | T.QUOTE_PRICE | T.AUX);
    public static final OrderType TRAIL = new OrderType("TRAIL", "TRAIL", "TRAIL", "Trailing Stop", T.CLEARS_PRICES | T.AUX);
    public static final OrderType TRAIL_LIMIT = new OrderType("TRAIL_LIMIT", "TRAIL LIMIT", "TRAIL LIMIT", "Trailing Stop Limit", T.USES_PRICE | T.AUX | T.OFFSET);
    public static final OrderType LIMIT_IF_TOUCHED = new OrderType("LIMIT_IF_TOUCHED", "LIT", "LIT", "Limit if Touched", T.USES_PRICE | T.QUOTE_PRICE | T.AUX);
    public static final OrderType MARKET_ON_CLOSE = new OrderType("MARKET_ON_CLOSE", "MOC", "5", "Market on Close", T.CLEARS_PRICES);
    public static final OrderType RELATIVE = new OrderType("RELATIVE", "REL", "REL", "Relative", T.USES_PRICE | T.OFFSET | T.OPTIONAL_PRICE | T.AUX);
    public static final OrderType VWAP = new OrderType("VWAP", "VWAP", "VWAP", "VWAP", T.CLEARS_PRICES | T.OPTIONAL_PRICE);
    public static final OrderType CROSS = new OrderType("CROSS", "CROSS", "CROSS", "Cross", T.USES_PRICE);
    public static final OrderType AUCTION = new OrderType("AUCTION", "AUC", "AUC", "Auction", T.OPTIONAL_PRICE);
    public static final OrderType VOLATILITY = new OrderType("VOLATILITY", "VOL", "VOL", "Volatility", T.USES_PRICE | T.AUX);
    public static final OrderType MONITORED = new OrderType("MONITORED", "MON", "MON", "Monitored", T.USES_PRICE);
    public static final OrderType AT_OPEN = new OrderType("AT_OPEN", "OPG", "OPG", "At the Opening", T.USES_PRICE);
    public static final OrderType AT_CLOSE = new OrderType("AT_CLOSE", "CLS", "CLS", "At the Close", T.USES_PRICE);

    private interface T {
        int USES_PRICE = 1;
        int QUOTE_PRICE = 2;
        int CLEARS_PRICES = 4;
        int AUX = 8;
        int OFFSET = 16;
        int OPTIONAL_PRICE = 32;
    }

    private final String name;
    private final String code;
    private final String fixCode;
    private final String displayName;
    private final int traits;

    private OrderType(String name, String code, String fixCode, String displayName, int traits) {
        this.name = name;
        this.code = code;
        this.fixCode = fixCode;
        this.displayName = displayName;
        this.traits = traits;
        ALL.add(this);
    }

    public static OrderType[] values() {
        return ALL.toArray(new OrderType[ALL.size()]);
    }

    public String name() {
        return name;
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
                if (t.code.equalsIgnoreCase(n) || t.fixCode.equals(n) || t.displayName.equalsIgnoreCase(n) || t.name.equalsIgnoreCase(n)) {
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

    /** A type read back from the settings is the constant of its FIX code. */
    private Object readResolve() {
        return fromName(fixCode);
    }

    /** Types that carry a limit price. */
    public boolean hasPrice() {
        return (traits & T.USES_PRICE) != 0;
    }

    /** Whether the contract is an option (or a futures option). */
    public static boolean isOptionContract(Contract2 contract) {
        return contract != null && contract.getSecType() != null && contract.getSecType().isOption();
    }

    /** The volatility order type, whose price follows the option's implied volatility. */
    public boolean supportsVolatility() {
        return this == VOLATILITY;
    }

    /** Stop types, whose stop may be adjusted: the types of OrderTypeValue.ADJUSTED_TYPES. */
    public boolean allowsAdjustedStop() {
        OrderTypeValue[] types = OrderTypeValue.ADJUSTED_TYPES;
        for (int i = 0; i < types.length; i++) {
            if (types[i] != OrderTypeValue.NONE && types[i].getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The types the order may take, as the Type column offers them: every type but NONE. */
    public static OrderTypeList allowedTypes(Order order, Order params) {
        OrderTypeList list = new OrderTypeList();
        for (OrderType t : values()) {
            if (t != NONE) {
                list.add(t);
            }
        }
        return list;
    }

    /** What an order takes on when it changes to this type: the type itself, its codes and price traits. */
    public OrderType defaultSettings() {
        return this;
    }

    /** The option an add-liquidity order takes with this type; no type names one, so the option is cleared. */
    public Object defaultOption() {
        return null;
    }

    /** Whether the instrument's security type is one a ticket can trade (jfix.OrderType.isSupported()). */
    public static boolean isSupported(jclient.Contract2 instrument) {
        return instrument != null && instrument.getSecType() != null && instrument.getSecType().isSupported();
    }
}
