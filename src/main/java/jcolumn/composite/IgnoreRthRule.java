/*
 * Matches an order when IgnoreRthHintColumn.appliesTo accepts it; the table and context are not
 * used.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jcolumn.hints.IgnoreRthHintColumn;

import jtable.basic.ColumnTableModel;

class IgnoreRthRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return IgnoreRthHintColumn.appliesTo(order);
    }
}
