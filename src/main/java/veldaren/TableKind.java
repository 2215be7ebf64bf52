package veldaren;

/** The kind of a table, such as the orders table. */
public class TableKind {
    public static final TableKind ORDERS = new TableKind("ORDERS");

    private final String name;

    private TableKind(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
