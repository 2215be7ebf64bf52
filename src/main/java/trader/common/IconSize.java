/*
 * Fixes two icon styles by height, 20 and 30, and names each "size" plus its height.
 */
package trader.common;

/**
 * The height of toolbar icons.
 */
public class IconSize extends IconStyle {
    public static final IconSize SMALL = new IconSize(20);
    public static final IconSize LARGE = new IconSize(30);

    private final int height;

    private IconSize(int height) {
        super("size" + height);
        this.height = height;
    }

    /**
     * Overrides the IconStyle default height from the registry.
     */
    public int getHeight() {
        return height;
    }
}
