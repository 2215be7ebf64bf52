package talrenex;

/** The order status of the accounts it is made for; nothing reads it yet. */
public class OrderStatus {
    public OrderStatus(long[] accountIds) {
    }
}
