package trader.common.order;

/** Places orders for the accounts it was given. */
public class OrderPlacer {
    private final long[] accountIds;

    public OrderPlacer() {
        this(new long[0]);
    }

    public OrderPlacer(long[] accountIds) {
        this.accountIds = accountIds;
    }

    public long[] getAccountIds() {
        return accountIds;
    }
}
