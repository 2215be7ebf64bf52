package jclient.popup;

import jcolumn.Layout;

import jtable.layout.LayoutVisitor;

/**
 * Gives the reset item's column its default settings back in the visited layout.
 */
public class MenuItemAction implements LayoutVisitor {

    final ResetColumnMenuItem menuItem;

    public MenuItemAction(ResetColumnMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void apply(Layout layout) {
        layout.resetColumn(ResetColumnMenuItem.getColumn(menuItem));
    }
}
