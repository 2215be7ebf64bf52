/*
 * While state is 0, matches combo orders still in the INITIAL state that either have status code 5
 * or are both modifiable and transmittable, as OrderUtils decides. While state is nonzero, only
 * the combo check applies.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jfix.FixOrderState;

import jtable.basic.ColumnTableModel;

import trader.order.OrderUtils;

class ActiveStatusRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return order.isCombo();
        }
        if (order.getState() != FixOrderState.INITIAL) {
            return false;
        }
        if (!order.isCombo()) {
            return false;
        }
        int ltState = OrderUtils.getStatusCode(order);
        // Status code 5 matches without the modifiable and transmittable checks.
        if (ltState == 5) {
            return true;
        }
        if (!OrderUtils.isModifiable(order)) {
            return false;
        }
        return OrderUtils.isTransmittable(order);
    }
}
