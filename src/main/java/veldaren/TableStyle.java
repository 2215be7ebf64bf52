/*
 * A type-safe constant: the private constructor keeps DEFAULT the only instance, and toString
 * gives its name.
 */
package veldaren;

/** The look of a table. */
public class TableStyle {
    public static final TableStyle DEFAULT = new TableStyle("DEFAULT");

    private final String name;

    private TableStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
