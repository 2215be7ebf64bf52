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
}
