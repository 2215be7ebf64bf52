/*
 * Defines a set of named security-type constants. Equality is by identity, since equals is not
 * overridden. The protected constructor lets subclasses add types, and toString gives the name.
 */
package jfix;

public class SecType {
    public static final SecType SINGLE = new SecType("SINGLE");
    public static final SecType CROSS = new SecType("CROSS");
    public static final SecType VARIANT_TYPE = new SecType("VARIANT_TYPE");
    public static final SecType SPAN_TYPE = new SecType("SPAN_TYPE");
    public static final SecType TOPIC = new SecType("TOPIC");

    private final String name;

    protected SecType(String name) {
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
