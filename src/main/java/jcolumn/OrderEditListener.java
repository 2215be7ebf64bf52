/*
 * Binds destination edits to one row: a selected route or destination is passed to the column's
 * applyRoute or applyDestination along with the row captured at construction.
 */
package jcolumn;

import jclient.RowContext;

import jcolumn.model.DestinationEditListener;

class OrderEditListener implements DestinationEditListener {
    final RowContext item;
    final OrderDestColumn column;

    OrderEditListener(OrderDestColumn column, RowContext item) {
        this.column = column;
        this.item = item;
    }

    public void routeSelected(String value, String detail) {
        this.column.applyRoute(this.item, value, detail);
    }

    public void destinationSelected(String value) {
        this.column.applyDestination(this.item, value);
    }
}
