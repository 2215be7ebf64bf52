package trader.action;

import javax.swing.JMenuItem;

/**
 * What hands a table's header popup its menu item (an account selector, say).
 */
public class MenuItemSource {
    private final JMenuItem menuItem;

    public MenuItemSource() {
        this(null);
    }

    public MenuItemSource(JMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /** The item for the header popup; null adds no item there. */
    public JMenuItem getMenuItem() {
        return menuItem;
    }
}
