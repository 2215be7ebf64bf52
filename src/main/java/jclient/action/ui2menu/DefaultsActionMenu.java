package jclient.action.ui2menu;

import veldaren.PopupOwner;

/**
 * Window defaults entries of the window menus; the feature selector binds its items by tag.
 */
public class DefaultsActionMenu extends PopupOwner {
    public DefaultsActionMenu(Object label) {
        super(label);
    }
}
