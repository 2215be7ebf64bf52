package jtable.layout;

/** The layout profile of a table. */
public class TableLayout {
    public static final TableLayout DEFAULT = new TableLayout("DEFAULT");

    private final String name;

    private TableLayout(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
