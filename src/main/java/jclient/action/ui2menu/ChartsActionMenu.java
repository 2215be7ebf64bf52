/*
 * Builds a popup menu of eight items, from buy to layout, each made by one helper that localizes
 * its key and names the item after it. Each getter returns the same instance that the constructor
 * stored.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * Charts entries of the window menus; the feature selector shows or hides each item.
 */
public class ChartsActionMenu extends PopupOwner {
    private final JMenuItem buyItem;
    private final JMenuItem sellItem;
    private final JMenuItem arbitrageItem;
    private final JMenuItem spreadsItem;
    private final JMenuItem chartingItem;
    private final JMenuItem pairsItem;
    private final JMenuItem algoItem;
    private final JMenuItem layoutItem;

    /**
     * The order of the addItem calls is the order of the items in the menu; each final field is
     * set once here.
     */
    public ChartsActionMenu(Object label) {
        super(label);
        buyItem = addItem("Buy");
        sellItem = addItem("Sell");
        arbitrageItem = addItem("Arbitrage");
        spreadsItem = addItem("Spreads");
        chartingItem = addItem("Charting");
        pairsItem = addItem("Pairs");
        algoItem = addItem("Algo");
        layoutItem = addItem("Layout");
    }

    /**
     * The label comes from the language lookup of the key, while setName keeps the raw key, so the
     * name stays the same in any language.
     */
    private JMenuItem addItem(String key) {
        JMenuItem item = new JMenuItem(ji18n.Language.get(key));
        item.setName(key);
        add(item);
        return item;
    }

    public JMenuItem buyItem() {
        return buyItem;
    }

    public JMenuItem sellItem() {
        return sellItem;
    }

    public JMenuItem arbitrageItem() {
        return arbitrageItem;
    }

    public JMenuItem spreadsItem() {
        return spreadsItem;
    }

    public JMenuItem chartingItem() {
        return chartingItem;
    }

    public JMenuItem pairsItem() {
        return pairsItem;
    }

    public JMenuItem algoItem() {
        return algoItem;
    }

    public JMenuItem layoutItem() {
        return layoutItem;
    }
}
