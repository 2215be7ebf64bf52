/*
 * Three order kinds as named instances; with no equals override they compare by identity, so
 * separately made kinds never match.
 */
package trader.order;

public class OrderKind {
    public static final OrderKind STANDARD = new OrderKind("STANDARD");
    public static final OrderKind WRITE = new OrderKind("WRITE");
    public static final OrderKind BOOK = new OrderKind("BOOK");

    private final String name;

    protected OrderKind(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the same name as getName, e.g. "WRITE" for WRITE.
     */
    @Override
    public String toString() {
        return name;
    }
}
