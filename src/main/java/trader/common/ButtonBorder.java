package trader.common;

import java.awt.Component;

/**
 * A grouped border whose top edge carries a row of buttons.
 */
public class ButtonBorder extends GroupedBorder {
    public ButtonBorder(Component[] items, boolean framed, boolean compact) {
        super(null, null, items, framed, compact);
    }

    public static ButtonBorder create(Component[] items, boolean framed, boolean compact) {
        return new ButtonBorder(items, framed, compact);
    }
}
