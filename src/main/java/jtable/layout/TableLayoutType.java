package jtable.layout;

/** The layout type of a table view. */
public class TableLayoutType {
    public static final TableLayoutType DEFAULT = new TableLayoutType("DEFAULT");

    private final String name;

    private TableLayoutType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
