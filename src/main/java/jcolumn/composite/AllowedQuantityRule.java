/*
 * Matches an order when AllowedOrderQuantityHintColumn.appliesTo accepts it, so the label uses the
 * same test as that hint column; the table and context are unused.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jcolumn.hints.AllowedOrderQuantityHintColumn;

import jtable.basic.ColumnTableModel;

class AllowedQuantityRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return AllowedOrderQuantityHintColumn.appliesTo(order);
    }
}
