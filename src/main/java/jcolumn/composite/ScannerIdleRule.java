/*
 * While state is 0, matches rows in a scanner panel that is not tradable and whose table model's
 * subscription is inactive; rows outside a scanner never match. While state is nonzero, any
 * ScannerPanel context matches.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import scanner.ScannerPanel;

class ScannerIdleRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return context instanceof ScannerPanel;
        }
        if (!(context instanceof ScannerPanel)) {
            return false;
        }
        ScannerPanel scanner = (ScannerPanel) context;
        boolean returnResult = scanner.isTradable();
        if (returnResult) {
            return false;
        }
        returnResult = scanner.getTable().getModel().getSubscription().isActive();
        return !returnResult;
    }
}
