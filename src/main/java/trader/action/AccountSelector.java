package trader.action;

import javax.swing.JMenuItem;

/**
 * Picks the account a table works for; its menu item goes into the table's header popup.
 */
public class AccountSelector {
    private final JMenuItem menuItem;

    public AccountSelector() {
        this(null);
    }

    public AccountSelector(JMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /** The selector's item for the header popup; null adds no item there. */
    public JMenuItem getMenuItem() {
        return menuItem;
    }
}
