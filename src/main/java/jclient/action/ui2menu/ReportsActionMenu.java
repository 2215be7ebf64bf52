package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Reports entries of the window menus; the feature selector shows or hides each item.
 */
public class ReportsActionMenu extends PopupOwner {
    private final JMenuItem reportsItem;

    public ReportsActionMenu(Object label) {
        super(label);
        reportsItem = addItem("Reports");
    }

    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem reportsItem() {
        return reportsItem;
    }
}
