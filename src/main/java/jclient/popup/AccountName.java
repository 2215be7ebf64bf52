package jclient.popup;

import java.awt.Container;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The third button of a ticker popup's button window. It holds the alert item in its own popup,
 * which opens beside the button when the button is pressed (through a PopupMenuItem placed under
 * the ticker popup), and it repaints whenever the alert item's state changes.
 */
public class AccountName extends JMenuItem {
    private final PopupMenuItem popupItem;

    public AccountName(JMenuItem alert, PopupMenuWindow window) {
        super(alert.getText(), alert.getIcon());
        popupItem = new PopupMenuItem(this, alert.getText(), false);
        popupItem.add(alert);
        alert.getModel().addChangeListener(new RepaintListener(this));
        window.attachPopup(popupItem, this);
    }

    /** The popup holding the alert item. */
    public JPopupMenu getMenu() {
        return popupItem.getPopupMenu();
    }

    /** The component the popup opens beside: this button. */
    public Container getAnchor() {
        return this;
    }
}
