/*
 * While state is 0, matches every row of a read-only layout table, and in an editable layout table
 * only orders past the INITIAL state; other tables never match.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jfix.FixOrderState;

import jtable.basic.ColumnTableModel;
import jtable.layout.LayoutTableModel;

class UnlockedOrderRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return table instanceof LayoutTableModel;
        }
        if (!(table instanceof LayoutTableModel)) {
            return false;
        }
        boolean returnResult = ((LayoutTableModel) table).isReadOnly();
        // In a read-only table the result is true before the order's state is read.
        return !returnResult ? order.getState() != FixOrderState.INITIAL : true;
    }
}
