package trader.common;

/**
 * The look of an icon set.
 */
public class IconStyle {
    public static final IconStyle DEFAULT = new IconStyle("default");
    public static final IconStyle STANDARD = new IconStyle("standard");

    private final String name;

    private IconStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
