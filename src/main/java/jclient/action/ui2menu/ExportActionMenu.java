package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Export entries of the window menus; the feature selector shows or hides each item.
 */
public class ExportActionMenu extends PopupOwner {
    private final JMenuItem resultsItem;

    public ExportActionMenu(Object label) {
        super(label);
        resultsItem = addItem("Results");
    }

    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem resultsItem() {
        return resultsItem;
    }
}
