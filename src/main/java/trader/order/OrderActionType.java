/*
 * Gives each action type a fixed name, which getName and toString both return; CANCEL is its
 * single predefined value.
 */
package trader.order;

public class OrderActionType {
    public static final OrderActionType CANCEL = new OrderActionType("CANCEL");

    private final String name;

    protected OrderActionType(String name) {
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
