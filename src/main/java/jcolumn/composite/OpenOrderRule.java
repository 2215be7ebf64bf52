/*
 * Matches an order exactly when it reports itself open; the table and context are ignored.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class OpenOrderRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return order.isOpen();
    }
}
