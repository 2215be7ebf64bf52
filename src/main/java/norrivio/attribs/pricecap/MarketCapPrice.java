package norrivio.attribs.pricecap;

/**
 * The market cap price of an order: the price it may not trade through. NONE is an order without
 * a cap; its price is Double.MAX_VALUE, the value the order columns treat as unset.
 */
public class MarketCapPrice {
    public static final MarketCapPrice NONE = new MarketCapPrice(Double.MAX_VALUE);

    private final double price;

    public MarketCapPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /** Whether a cap is set. */
    public boolean isSet() {
        return price != Double.MAX_VALUE;
    }

    public String toString() {
        return isSet() ? String.valueOf(price) : "";
    }
}
