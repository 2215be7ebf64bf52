package broker.riskfeed;

public class HoverHandler {
    public HoverHandler(PriceFeedManager priceSrc) {
    }
}
