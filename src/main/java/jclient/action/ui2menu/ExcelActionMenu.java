package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Excel entries of the window menus; the feature selector shows or hides each item.
 */
public class ExcelActionMenu extends PopupOwner {
    private final JMenuItem legacyExcelItem;

    public ExcelActionMenu(Object label) {
        super(label);
        legacyExcelItem = addItem("LegacyExcel");
    }

    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem legacyExcelItem() {
        return legacyExcelItem;
    }
}
