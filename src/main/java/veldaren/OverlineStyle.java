package veldaren;

/** How the overlines of a table's rows are drawn. */
public class OverlineStyle {
    public static final OverlineStyle DEFAULT = new OverlineStyle("DEFAULT");

    private final String name;

    private OverlineStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
