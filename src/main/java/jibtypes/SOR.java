/*
 * Named constant: SMART is the only instance shown; subclasses may add more through the protected
 * constructor.
 */
package jibtypes;

public class SOR {
    public static final SOR SMART = new SOR("SMART");

    private final String name;

    protected SOR(String name) {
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
