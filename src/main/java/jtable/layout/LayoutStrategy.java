package jtable.layout;

/** How a page lays out its tables. */
public class LayoutStrategy {
    public static final LayoutStrategy STANDARD = new LayoutStrategy("STANDARD");

    private final String name;

    private LayoutStrategy(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
