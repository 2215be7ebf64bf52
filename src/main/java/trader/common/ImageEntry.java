package trader.common;

import javax.swing.Icon;

/**
 * An image kept in an image cache, with its icon.
 */
public class ImageEntry extends IconSource {
    public ImageEntry(Icon icon) {
        super(icon);
    }
}
