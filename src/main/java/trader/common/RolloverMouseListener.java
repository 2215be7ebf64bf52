package trader.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/** Shows a menu item's rollover icon while the mouse is over it, its default icon otherwise. */
class RolloverMouseListener extends MouseAdapter {
    private final JMenuItem item;
    private final Icon rolloverIcon;
    private final Icon defaultIcon;

    RolloverMouseListener(JMenuItem item, Icon rolloverIcon, Icon defaultIcon) {
        this.item = item;
        this.rolloverIcon = rolloverIcon;
        this.defaultIcon = defaultIcon;
    }

    public void mouseEntered(MouseEvent e) {
        item.setIcon(rolloverIcon);
    }

    public void mouseExited(MouseEvent e) {
        item.setIcon(defaultIcon);
    }
}
