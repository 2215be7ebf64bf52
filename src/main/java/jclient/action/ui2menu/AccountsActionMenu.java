/*
 * Builds a popup menu with a summary item and a window item; each item's text comes from the
 * language lookup of its key, and getters return the items made in the constructor.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Accounts entries of the window menus; the feature selector shows or hides each item.
 */
public class AccountsActionMenu extends PopupOwner {
    private final JMenuItem summaryItem;
    private final JMenuItem windowItem;

    public AccountsActionMenu(Object label) {
        super(label);
        summaryItem = addItem("Summary");
        windowItem = addItem("Window");
    }

    /**
     * The item's name holds the raw key while its text is the localized label; items appear in the
     * order this is called.
     */
    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem summaryItem() {
        return summaryItem;
    }

    public JMenuItem windowItem() {
        return windowItem;
    }
}
