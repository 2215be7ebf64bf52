package trader.action;

import javax.swing.JMenuItem;

/**
 * What a table hands its header popup (TickerPopupMenu): its menu item goes into the popup.
 */
public class AccountSelector extends MenuItemSource {

    public AccountSelector(JMenuItem menuItem) {
        super(menuItem);
    }
}
