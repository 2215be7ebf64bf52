package trader.common;

import javax.swing.Icon;

/**
 * An icon of the registry, with the name it is kept under.
 */
public class IconKey extends Shortcut {
    private final String key;

    public IconKey(String key, Icon icon) {
        super(icon);
        this.key = key;
    }

    public String toString() {
        return key;
    }

    /** Read back from saved settings, which hold only the key: the registry's icon of that key. */
    private Object readResolve() {
        return IconRegistry.find(key, "");
    }
}
