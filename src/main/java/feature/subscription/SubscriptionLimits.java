package feature.subscription;

/**
 * The number of market-depth windows the user's market data subscriptions allow at once: three,
 * as nothing in the session grants another number.
 */
public class SubscriptionLimits {
    private static int limit = 3;

    public static int getLimit() {
        return limit;
    }
}
