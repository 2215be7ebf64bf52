package feature.subscription;

public class SubscriptionManager {

    /** The data key of a window that holds no market-data subscription. */
    public static final Integer NO_SUBSCRIPTION = Integer.valueOf(-1);
}
