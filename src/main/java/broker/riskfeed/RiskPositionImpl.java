package broker.riskfeed;

/**
 * A position of the risk feed; its prices come from the feed's price source.
 */
public class RiskPositionImpl {
    private final PriceFeedManager priceSource;

    public RiskPositionImpl(PriceFeedManager priceSource) {
        this.priceSource = priceSource;
    }

    static PriceFeedManager getPriceSource(RiskPositionImpl position) {
        return position.priceSource;
    }
}
