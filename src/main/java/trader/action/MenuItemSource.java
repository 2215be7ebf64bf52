package trader.action;

import javax.swing.JMenuItem;

/**
 * What hands a table's header popup its menu item.
 */
public class MenuItemSource {
    private final JMenuItem menuItem;

    public MenuItemSource(JMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /** The item for the header popup; null adds no item there. */
    public JMenuItem getMenuItem() {
        return menuItem;
    }
}
