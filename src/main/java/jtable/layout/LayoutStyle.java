package jtable.layout;

/** The style of a layout table. */
public class LayoutStyle {
    public static final LayoutStyle DEFAULT = new LayoutStyle("DEFAULT");

    private final String name;

    private LayoutStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
