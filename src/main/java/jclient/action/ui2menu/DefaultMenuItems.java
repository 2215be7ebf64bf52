package jclient.action.ui2menu;

import java.awt.Component;

import jclient.AppContext;

import jutils.MenuItemGroup;

/**
 * The window defaults entries that the menus share.
 */
public class DefaultMenuItems {
    /**
     * Lets the main window's defaults entries take their actions' state again, and the feature
     * selector bind them anew.
     */
    public static void refresh(AppContext app) {
        DefaultsActionMenu menu = (DefaultsActionMenu) app.getMenuOwner().getMenuRegistry().lookup(DefaultsActionMenu.class);
        if (menu == null)
            return;
        Component[] items = menu.getMenuComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof MenuItemGroup)
                ((MenuItemGroup) items[i]).refresh();
        }
        app.getFeatures().getMenuBuilder().refresh(menu);
    }
}
