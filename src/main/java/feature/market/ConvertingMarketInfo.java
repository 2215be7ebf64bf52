package feature.market;

/** A market whose values are scaled by a factor before they are compared. */
public class ConvertingMarketInfo extends MarketInfo {
    private final double factor;

    public ConvertingMarketInfo(double factor) {
        super(true);
        this.factor = factor;
    }

    public double convert(double value) {
        return value * factor;
    }
}
