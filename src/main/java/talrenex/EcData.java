package talrenex;

/**
 * The contract figures a position is valued with. Double.MAX_VALUE marks an unknown factor or
 * close price.
 */
public class EcData {
    private final double factor;
    private final double multiplier;
    private double closePrice = Double.MAX_VALUE;
    private String priceSource;

    public EcData(double factor, double multiplier) {
        this.factor = factor;
        this.multiplier = multiplier;
    }

    public double getFactor() {
        return factor;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public double getClosePrice() {
        return closePrice;
    }

    /** Where the close price came from; empty while there is none. */
    public String getPriceSource() {
        return priceSource;
    }

    public String toString() {
        return "EcData[factor=" + factor + ", multiplier=" + multiplier + ", closePrice=" + closePrice
                + (priceSource != null ? ", source=" + priceSource : "") + "]";
    }
}
