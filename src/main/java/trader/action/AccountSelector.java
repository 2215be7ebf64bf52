package trader.action;

import javax.swing.JMenuItem;

/**
 * Picks the account a table works for; its menu item goes into the table's header popup.
 */
public class AccountSelector extends MenuItemSource {

    public AccountSelector() {
        this(null);
    }

    public AccountSelector(JMenuItem menuItem) {
        super(menuItem);
    }
}
