/*
 * Matches orders that report a pending deactivation; the table model and row context play no part.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class PendingDeactivatedRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return order.isPendingDeactivated();
    }
}
