package veldaren.plaf;

/** The look of a border: that of a section, or the standard one. */
public class BorderStyles {
    public static final BorderStyles SECTION = new BorderStyles("SECTION");
    public static final BorderStyles STANDARD = new BorderStyles("STANDARD");

    private final String name;

    private BorderStyles(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
