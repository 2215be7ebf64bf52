/*
 * A named value type: ALTERNATE is the one instance declared here, and the protected constructor
 * lets subclasses and this package make more, each printing its name.
 */
package trader.order.entry;

public class OrderEntryMode {
    public static final OrderEntryMode ALTERNATE = new OrderEntryMode("ALTERNATE");

    private final String name;

    protected OrderEntryMode(String name) {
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
