package talrenex;

/** The status of the orders of the accounts it was given. */
public class OrderStatus {
    private final long[] accountIds;

    public OrderStatus(long[] accountIds) {
        this.accountIds = accountIds;
    }

    public long[] getAccountIds() {
        return accountIds;
    }
}
