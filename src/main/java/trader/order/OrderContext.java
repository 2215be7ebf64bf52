/*
 * Gives each context a fixed name that getName and toString read back; DEFAULT is the one declared
 * instance.
 */
package trader.order;

public class OrderContext {
    public static final OrderContext DEFAULT = new OrderContext("DEFAULT");

    private final String name;

    protected OrderContext(String name) {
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
