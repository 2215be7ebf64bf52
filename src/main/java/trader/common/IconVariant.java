/*
 * A single named icon variant, NORMAL, whose name is what toString returns.
 */
package trader.common;

/**
 * A variant of an icon.
 */
public class IconVariant {
    public static final IconVariant NORMAL = new IconVariant("normal");

    private final String name;

    private IconVariant(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
