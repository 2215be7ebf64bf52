package feature.market;

/** The kind of market data a contract is subscribed to. */
public class MarketDataType {
    public static final MarketDataType DEFAULT = new MarketDataType("DEFAULT");

    private final String name;

    private MarketDataType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
