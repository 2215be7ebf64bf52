/*
 * Fixed set of named constants that also extends TableFactory; the private constructor makes STATS
 * the only instance, and toString returns its name.
 */
package jtable.layout;

/** What a table of rows renders. */
public class RenderState extends TableFactory {
    public static final RenderState STATS = new RenderState("STATS");

    private final String name;

    private RenderState(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
