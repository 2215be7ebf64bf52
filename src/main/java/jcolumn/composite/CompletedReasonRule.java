/*
 * Matches an order when CompletedReasonColumn.appliesTo accepts it; the table model and row
 * context are not consulted.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jcolumn.hints.CompletedReasonColumn;

import jtable.basic.ColumnTableModel;

class CompletedReasonRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return CompletedReasonColumn.appliesTo(order);
    }
}
