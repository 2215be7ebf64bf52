/*
 * Its private constructor leaves DEFAULT as the one instance, and toString returns that instance's
 * name.
 */
package jtable.layout;

/** The settings profile of a table. */
public class TableProfile {
    public static final TableProfile DEFAULT = new TableProfile("DEFAULT");

    private final String name;

    private TableProfile(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
