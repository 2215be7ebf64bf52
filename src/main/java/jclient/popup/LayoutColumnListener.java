/*
 * Places the column chosen in a ColumnMenuItem into each layout it visits, passing that item's
 * column, layout scope and column index to the layout.
 */
package jclient.popup;

import jcolumn.Layout;

import jtable.layout.LayoutVisitor;

class LayoutColumnListener implements LayoutVisitor {

    final ColumnMenuItem menuItem;

    LayoutColumnListener(ColumnMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void apply(Layout layout) {
        layout.placeColumn(
                ColumnMenuItem.getColumn(menuItem), 
                ColumnMenuItem.getLayoutScope(menuItem), 
                ColumnMenuItem.getColumnIndex(menuItem));
    }

}
