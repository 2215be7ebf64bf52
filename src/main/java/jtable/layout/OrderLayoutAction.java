/*
 * Layout step that moves the dialog's order column, logging a warning if that column is null.
 */
package jtable.layout;

import jcolumn.Layout;

class OrderLayoutAction implements LayoutAction {
    final OrderAction order;

    OrderLayoutAction(OrderAction order) {
        this.order = order;
    }

    public void apply(Layout layout) {
        ColumnSelectionDialog.placeOrderFor(this.order.dialog, layout, false);
    }
}
