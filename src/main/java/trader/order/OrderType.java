/*
 * Names an order type by a fixed string that getName and toString return; DEFAULT is its only
 * constant.
 */
package trader.order;

public class OrderType {
    public static final OrderType DEFAULT = new OrderType("DEFAULT");

    private final String name;

    protected OrderType(String name) {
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
