package jtable.layout;

/** The layout profile of a table: the settings it starts with. */
public class TableLayout extends LayoutSettings {
    public static final TableLayout DEFAULT = new TableLayout("DEFAULT");

    private final String name;

    private TableLayout(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
