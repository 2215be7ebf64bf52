/*
 * A named kind with two constants, STANDARD and QUOTE; equals is not overridden, so kinds compare
 * by reference.
 */
package jibtypes;

public class OrderKind {
    public static final OrderKind STANDARD = new OrderKind("STANDARD");
    public static final OrderKind QUOTE = new OrderKind("QUOTE");

    private final String name;

    protected OrderKind(String name) {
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
