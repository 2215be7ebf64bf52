package trader.common;

import javax.swing.Icon;

/**
 * A registry icon as the shortcut image of an action.
 */
public class Shortcut extends TitleButtonIcon {
    public Shortcut(Icon icon) {
        super(icon);
    }
}
