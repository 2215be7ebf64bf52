/*
 * A named type with the one constant FULL; the protected constructor lets subclasses add further
 * names.
 */
package jibtypes;

public class ModelType {
    public static final ModelType FULL = new ModelType("FULL");

    private final String name;

    protected ModelType(String name) {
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
