package jtable.layout;

/** Which columns of a layout a table shows: all, the activity ones, or one side of a book. */
public class LayoutMode {
    public static final LayoutMode DEFAULT = new LayoutMode("DEFAULT");
    public static final LayoutMode ACTIVITY = new LayoutMode("ACTIVITY");
    public static final LayoutMode BID = new LayoutMode("BID");
    public static final LayoutMode ASK = new LayoutMode("ASK");
    public static final LayoutMode BOTH = new LayoutMode("BOTH");

    private final String name;

    private LayoutMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
