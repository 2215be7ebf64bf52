/*
 * While state is 0, matches orders that are not open but carry a replace alert, so an open order
 * never matches; while state is nonzero, it matches open orders.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class ReplaceableRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        boolean result = order.isOpen();
        if (CompositeColumnLabels.state == 0) {
            result = !result ? order.isReplaceAlert() : false;
        }
        return result;
    }
}
