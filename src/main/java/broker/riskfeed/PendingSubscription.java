package broker.riskfeed;

public class PendingSubscription {
}
