package jibtypes;

/** An order type as the order settings offer it: its code and its label. */
public class OrderTypeValue {
    public static final OrderTypeValue NONE = new OrderTypeValue("", "None");
    public static final OrderTypeValue LIMIT = new OrderTypeValue("LMT", "Limit");
    public static final OrderTypeValue STOP = new OrderTypeValue("STP", "Stop");
    public static final OrderTypeValue STOP_LIMIT = new OrderTypeValue("STP LMT", "Stop Limit");
    public static final OrderTypeValue TRAIL = new OrderTypeValue("TRAIL", "Trailing Stop");
    public static final OrderTypeValue TRAIL_LIMIT = new OrderTypeValue("TRAIL LIMIT", "Trailing Stop Limit");

    /** The types an attached secondary order may have. */
    public static final OrderTypeValue[] SECONDARY_TYPES = { LIMIT, STOP, STOP_LIMIT, TRAIL, TRAIL_LIMIT };
    /** The types a stop may be adjusted to, or none. */
    public static final OrderTypeValue[] ADJUSTED_TYPES = { NONE, STOP, STOP_LIMIT, TRAIL, TRAIL_LIMIT };

    private final String code;
    private final String label;

    private OrderTypeValue(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /** The value of a code; NONE for an unknown or empty code. */
    public static OrderTypeValue fromCode(String code) {
        for (OrderTypeValue v : new OrderTypeValue[] { LIMIT, STOP, STOP_LIMIT, TRAIL, TRAIL_LIMIT }) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return NONE;
    }

    @Override
    public String toString() {
        return label;
    }
}
