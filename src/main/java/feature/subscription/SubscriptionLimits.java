package feature.subscription;

/**
 * The number of market-depth windows the user's market data subscriptions allow at once; the
 * session sets it from what it was granted, three until then.
 */
public class SubscriptionLimits {
    private static int limit = 3;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int value) {
        limit = value;
    }
}
