package trader.common;

/**
 * The look of an icon set.
 */
public class IconStyle {
    public static final IconStyle DEFAULT = new IconStyle("default");
    public static final IconStyle STANDARD = new IconStyle("standard");

    private final String name;

    protected IconStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /** The height of the icons in this style. */
    public int getHeight() {
        return IconRegistry.DEFAULT_SIZE;
    }
}
