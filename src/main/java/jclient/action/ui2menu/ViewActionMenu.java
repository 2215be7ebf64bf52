package jclient.action.ui2menu;

import veldaren.PopupOwner;

/**
 * View entries of the window menus; the feature selector binds its items by tag.
 */
public class ViewActionMenu extends PopupOwner {
    public ViewActionMenu(Object label) {
        super(label);
    }
}
