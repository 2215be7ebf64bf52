package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

/**
 * The rule that every row matches.
 */
public class AlwaysMatchRule implements ColumnRule {
    public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return true;
    }
}
