package broker.riskfeed;

public class PriceFeedManager {
}
