package jclient.action.ui2menu;

import veldaren.PopupOwner;

/**
 * Window extras entries of the window menus; the feature selector binds its items by tag.
 */
public class ExtrasActionMenu extends PopupOwner {
    public ExtrasActionMenu(Object label) {
        super(label);
    }
}
