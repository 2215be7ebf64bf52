package trader.common;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The icon of a title or toolbar button. Without images of their own, its active, hover and
 * selected looks are the icon itself.
 */
public class TitleButtonIcon extends IconSource {
    public TitleButtonIcon(Icon icon) {
        super(icon);
    }

    public Icon get() {
        return getIcon();
    }

    public Icon getActiveIcon() {
        return getIcon();
    }

    public Icon getHoverIcon() {
        return getIcon();
    }

    public Icon getSelectedIcon() {
        return getIcon();
    }

    /** A new icon of this image, for callers that change it. */
    public Icon createIcon() {
        return new ImageIcon(getImage());
    }
}
