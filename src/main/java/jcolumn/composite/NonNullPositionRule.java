/*
 * Matches orders whose routing reports auto-routed. While state is 0, a null order gives false
 * instead of reaching getRouting.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class NonNullPositionRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state == 0 && order == null) {
            return false;
        }
        return order.getRouting().isAutoRouted();
    }
}
