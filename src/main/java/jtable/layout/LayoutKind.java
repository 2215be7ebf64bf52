package jtable.layout;

/** The kind of rows a layout table shows. */
public class LayoutKind {
    public static final LayoutKind PENDING = new LayoutKind("PENDING");

    private final String name;

    private LayoutKind(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
