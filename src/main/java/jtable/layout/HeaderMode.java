package jtable.layout;

/** How a table shows its column headers. */
public class HeaderMode {
    public static final HeaderMode COMPACT = new HeaderMode("COMPACT");

    private final String name;

    private HeaderMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
