package jclient.popup;

import javax.swing.JMenuItem;

import jclient.page.PageTag;

import jcolumn.ManagedAccount;
import jcolumn.Column;

import trader.common.tag.TagConstants;

/**
 * Opens the account window; shown for account columns (the columns of the managed accounts).
 */
public class AccountItem extends JMenuItem {
    public AccountItem() {
        super(TagConstants.ACCOUNT_WINDOW.getText());
        addActionListener(PageTag.ACCOUNT);
    }

    public void update(Column column) {
        setVisible(column instanceof ManagedAccount);
    }
}
