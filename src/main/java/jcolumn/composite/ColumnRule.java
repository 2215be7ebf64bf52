/*
 * Predicate that decides, for each order row of a table, whether a composite column label applies
 * to that row.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

public interface ColumnRule {
    ColumnRule DEFAULT_RULE = new AlwaysMatchRule();

    boolean matches(ColumnTableModel table, Order order, RowContext context);
}
