package trader.common;

import javax.swing.Icon;

/**
 * The icon of a title or toolbar button.
 */
public class TitleButtonIcon {
    private final Icon icon;

    public TitleButtonIcon(Icon icon) {
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }
}
