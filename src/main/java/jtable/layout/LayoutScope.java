/*
 * Fixed set of named scope constants: the private constructor keeps TABLE the only instance, so it
 * can be compared by identity.
 */
package jtable.layout;

/** Where a layout change applies. */
public class LayoutScope {
    public static final LayoutScope TABLE = new LayoutScope("TABLE");

    private final String name;

    private LayoutScope(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
