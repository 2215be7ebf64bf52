package broker.riskfeed;

public class FeedServiceListener {
}
