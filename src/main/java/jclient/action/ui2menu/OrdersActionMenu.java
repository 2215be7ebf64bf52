/*
 * Builds a popup menu of thirteen order items and exposes each through an accessor, so other code
 * can show, hide or wire it. Each item is labelled from the language table by its key and named
 * with that key. All items are created once in the constructor and kept in final fields, so every
 * accessor returns the same instance each time.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Order entries of the window menus; the feature selector shows or hides each item.
 */
public class OrdersActionMenu extends PopupOwner {
    private final JMenuItem scannerItem;
    private final JMenuItem chartItem;
    private final JMenuItem exportItem;
    private final JMenuItem timeSalesItem;
    private final JMenuItem newsItem;
    private final JMenuItem basicItem;
    private final JMenuItem fundamentalsItem;
    private final JMenuItem printItem;
    private final JMenuItem printPreviewItem;
    private final JMenuItem whatIfItem;
    private final JMenuItem generalItem;
    private final JMenuItem sharedItem;
    private final JMenuItem listSettingsItem;

    public OrdersActionMenu(Object label) {
        super(label);
        // Items are added in this order, which is the order they take in the menu.
        scannerItem = addItem("Scanner");
        chartItem = addItem("Chart");
        exportItem = addItem("Export");
        timeSalesItem = addItem("TimeSales");
        newsItem = addItem("News");
        basicItem = addItem("Basic");
        fundamentalsItem = addItem("Fundamentals");
        printItem = addItem("Print");
        printPreviewItem = addItem("PrintPreview");
        whatIfItem = addItem("WhatIf");
        generalItem = addItem("General");
        sharedItem = addItem("Shared");
        listSettingsItem = addItem("ListSettings");
    }

    /**
     * The key sets both the shown text and the component name, so code can find an item by its
     * name whatever the language. The item is added to this menu before it is returned.
     */
    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    /**
     * These accessors only return the fields set in the constructor; none of them creates an item.
     */
    public JMenuItem scannerItem() {
        return scannerItem;
    }

    public JMenuItem chartItem() {
        return chartItem;
    }

    public JMenuItem exportItem() {
        return exportItem;
    }

    public JMenuItem timeSalesItem() {
        return timeSalesItem;
    }

    public JMenuItem newsItem() {
        return newsItem;
    }

    public JMenuItem basicItem() {
        return basicItem;
    }

    public JMenuItem fundamentalsItem() {
        return fundamentalsItem;
    }

    public JMenuItem printItem() {
        return printItem;
    }

    public JMenuItem printPreviewItem() {
        return printPreviewItem;
    }

    public JMenuItem whatIfItem() {
        return whatIfItem;
    }

    public JMenuItem generalItem() {
        return generalItem;
    }

    public JMenuItem sharedItem() {
        return sharedItem;
    }

    public JMenuItem listSettingsItem() {
        return listSettingsItem;
    }
}
