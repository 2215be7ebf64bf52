/*
 * Names an order hotkey, with REBALANCE as its single declared value; getName and toString both
 * give that name.
 */
package trader.order;

public class OrderHotkeys {
    public static final OrderHotkeys REBALANCE = new OrderHotkeys("REBALANCE");

    private final String name;

    protected OrderHotkeys(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
