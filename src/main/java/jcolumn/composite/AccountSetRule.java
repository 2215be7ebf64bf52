/*
 * Matches order rows whose account passes StringUtils.isNotEmpty; the table and the row context
 * are ignored.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

class AccountSetRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        return StringUtils.isNotEmpty(order.getAccount());
    }
}
