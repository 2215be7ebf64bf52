/*
 * Fixed set of named constants: the private constructor limits instances to DEFAULT, whose
 * toString returns its name.
 */
package jtable.layout;

/** A kind of table layout. */
public class LayoutType {
    public static final LayoutType DEFAULT = new LayoutType("DEFAULT");

    private final String name;

    private LayoutType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
