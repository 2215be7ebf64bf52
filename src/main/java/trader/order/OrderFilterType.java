/*
 * Holds one name per filter type, which getName and toString return; DEFAULT is the only instance
 * declared here.
 */
package trader.order;

public class OrderFilterType {
    public static final OrderFilterType DEFAULT = new OrderFilterType("DEFAULT");

    private final String name;

    protected OrderFilterType(String name) {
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
