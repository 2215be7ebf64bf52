/*
 * While state is 0, matches cancelable orders that are not auto-routed, in layout tables. A table
 * that is not a LayoutTableModel never matches. An AccountInfo model also needs the session
 * settings enabled, and layout option 3296 being set blocks any match. While state is nonzero, any
 * LayoutTableModel matches.
 */
package jcolumn.composite;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;
import jtable.layout.LayoutTableModel;

class TransOrderAllowedRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return table instanceof LayoutTableModel;
        }
        if (!(table instanceof LayoutTableModel)) {
            return false;
        }
        LayoutTableModel model = (LayoutTableModel) table;
        if (model instanceof AccountInfo && !AppContext.getInstance().getSession().getSettings().isEnabled()) {
            return false;
        }
        boolean oldNoCancel = model.getLayout().getOptions().isSet(3296);
        if (oldNoCancel) {
            return false;
        }
        // The state check comes before the routing check, so routing is read only for cancelable
        // orders.
        if (!order.getState().isCancelable()) {
            return false;
        }
        return !order.getRouting().isAutoRouted();
    }
}
