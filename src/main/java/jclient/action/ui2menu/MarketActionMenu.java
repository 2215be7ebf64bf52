package jclient.action.ui2menu;

import veldaren.PopupOwner;

/**
 * Market entries of the window menus; the feature selector binds its items by tag.
 */
public class MarketActionMenu extends PopupOwner {
    public MarketActionMenu(Object label) {
        super(label);
    }
}
