/*
 * Matches an order exactly when it reports being queued; the table and context are unused.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class QueuedRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return order.isQueued();
    }
}
