/*
 * While state is 0, matches orders that can be traded from a layout table. A table that is not a
 * LayoutTableModel never matches. An AccountInfo model also needs the session settings enabled,
 * and layout option 3294 being set blocks a match. The final answer comes from Order.isTradable,
 * told whether the table is a robot table. While state is nonzero, any LayoutTableModel matches.
 */
package jcolumn.composite;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;
import jtable.layout.LayoutTableModel;

import trader.alert.table.orders.OrderKeys;

class TradableOrderRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return table instanceof LayoutTableModel;
        }
        if (!(table instanceof LayoutTableModel)) {
            return false;
        }
        LayoutTableModel accountModel = (LayoutTableModel) table;
        if (accountModel instanceof AccountInfo && !AppContext.getInstance().getSession().getSettings().isEnabled()) {
            return false;
        }
        boolean returnResult = accountModel.getLayout().getOptions().isSet(3294);
        if (returnResult) {
            return false;
        }
        // Reached only by a layout table that passes the settings check and has option 3294 unset.
        return order.isTradable(OrderKeys.isRobotTable(table));
    }
}
