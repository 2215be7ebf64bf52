package jclient;

/** What an order's fills come to. */
public class FillInfo {
    private final double avgPrice;

    public FillInfo(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    /** The average price of the fills; Double.MAX_VALUE while the order has none. */
    public double avgPrice() {
        return avgPrice;
    }
}
