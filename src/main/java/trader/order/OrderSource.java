package trader.order;

public class OrderSource {
    public static final OrderSource BLOTTER = new OrderSource("BLOTTER");
    public static final OrderSource TICKETS = new OrderSource("TICKETS");
    public static final OrderSource DEFAULT_SOURCE = new OrderSource("DEFAULT_SOURCE");
    public static final OrderSource DEFAULT = new OrderSource("DEFAULT");
    public static final OrderSource INVESTMENT = new OrderSource("INVESTMENT");
    public static final OrderSource CHAIN = new OrderSource("CHAIN");

    private final String name;

    protected OrderSource(String name) {
        this.name = name;
    }

    /** The code that orders from this source carry as their source. */
    public String getCode() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Whether the creator has a source at all: one made for a view (OrderCreator(FundamentalsView)) has none. */
    public static boolean isValid(OrderSource source) {
        return source != null;
    }

    /** Orders an API client placed. */
    public static final OrderSource API = new OrderSource("API");
}
