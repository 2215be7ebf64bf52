/*
 * Binds MenuStateUpdater to a DisplayMenu: the primary item is the menu's first item and the
 * secondary item its second, both read through DisplayMenu's static accessors.
 */
package jclient.action.ui2menu;

import javax.swing.JMenuItem;

class DisplayMenuItems extends MenuStateUpdater {
    final DisplayMenu menu;

    DisplayMenuItems(DisplayMenu menu) {
        this.menu = menu;
    }

    @Override
    protected JMenuItem getPrimaryItem() {
        return DisplayMenu.getFirstItemOf(menu);
    }

    @Override
    protected JMenuItem getSecondaryItem() {
        return DisplayMenu.getSecondItemOf(menu);
    }
}
