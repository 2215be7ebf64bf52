/*
 * The checks run in order: the context must be a ScannerPanel, then the scanner must be tradable,
 * and only then is the shared tradable rule asked, which also needs a LayoutTableModel. While
 * state is nonzero, only the ScannerPanel test applies.
 */
package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import scanner.ScannerPanel;

/**
 * Matches rows of a tradable scanner that also pass the tradable order rule.
 */
class ScannerOrderRule implements ColumnRule {
    @Override public boolean matches(ColumnTableModel table, Order order, RowContext context) {
        if (CompositeColumnLabels.state != 0) {
            return context instanceof ScannerPanel;
        }
        if (!(context instanceof ScannerPanel)) {
            return false;
        }
        ScannerPanel scanner = (ScannerPanel) context;
        boolean returnResult = scanner.isTradable();
        if (!returnResult) {
            return false;
        }
        // Uses the same rule instance as TRANS_ORDER_LABEL, so both labels agree on whether an
        // order is tradable.
        return CompositeColumnLabels.getTradableRule().matches(table, order, context);
    }
}
