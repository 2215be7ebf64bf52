/*
 * Named constant: FIXED is the only instance shown; the protected constructor lets subclasses
 * define further modes.
 */
package jibtypes;

public class QuantityMode {
    public static final QuantityMode FIXED = new QuantityMode("FIXED");

    private final String name;

    protected QuantityMode(String name) {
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
