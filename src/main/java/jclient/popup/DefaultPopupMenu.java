package jclient.popup;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientApp;
import jclient.ClientMenuOwner;

import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

/**
 * The popup of a page's empty area. Each item closes the menu and hands the command to the window
 * that owns it (the reset page, arbitrage combo and request quote listeners join once the window's
 * members they call are there).
 */
public class DefaultPopupMenu extends JPopupMenu {
    private final ClientMenuOwner owner;

    public DefaultPopupMenu(ClientMenuOwner owner) {
        this.owner = owner;
        addItem(new TagMenuItem(TagConstants.POPUP_PASTE), new PasteTickerListener(this));
        addItem(new TagMenuItem(TagConstants.REFRESH), new RefreshListener(this));
    }

    private void addItem(JMenuItem item, ActionListener listener) {
        item.addActionListener(listener);
        add(item);
    }

    public void closeMenu() {
        setVisible(false);
    }

    public ClientMenuOwner getApp() {
        return owner;
    }

    public ClientApp getAccount() {
        return owner.getMainWindow();
    }
}
