/*
 * A named category with the one constant SCALABLE; subclasses such as Category add more through
 * the protected constructor.
 */
package jibtypes;

public class OrderCategory {
    public static final OrderCategory SCALABLE = new OrderCategory("SCALABLE");

    private final String name;

    protected OrderCategory(String name) {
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
