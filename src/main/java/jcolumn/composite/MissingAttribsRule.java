/*
 * Hands the match to its own MissingAttribsColumn, built with the no-argument constructor, and
 * passes the table, order and context through unchanged.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jcolumn.hints.MissingAttribsColumn;

import jtable.basic.ColumnTableModel;

class MissingAttribsRule implements ColumnRule {
    private final MissingAttribsColumn missingAttribsColumn = new MissingAttribsColumn();

    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return missingAttribsColumn.matches(table, order, context);
    }
}
