/*
 * Names a kind of order creator by a fixed string; DELTA_NEUTRAL is the single declared value, and
 * toString prints its name.
 */
package trader.order;

public class OrderCreatorType {
    public static final OrderCreatorType DELTA_NEUTRAL = new OrderCreatorType("DELTA_NEUTRAL");

    private final String name;

    protected OrderCreatorType(String name) {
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
