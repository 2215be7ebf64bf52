package jcolumn;

import feature.yieldoptimizer.tables.YieldOptimizerTableModel;

import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import trader.common.IconRegistry;

/**
 * Shows a check mark when an order can be placed for the row; never in yield optimizer tables.
 */
public class DefaultEnabledRenderer extends RightIconBaseRenderer {

    public DefaultEnabledRenderer() {
        super(IconRegistry.CHECK_MARK);
    }



    @Override
    protected boolean showIcon(ColumnTableModel model, RowContext row, int columnIndex) {
        // Checked before canPlaceOrder, so yield optimizer tables never show the mark whatever the
        // row allows.
        if(model instanceof YieldOptimizerTableModel) {
            return false;
        }
        return EditableUnderlyingColumn.canPlaceOrder(model, row, columnIndex);
    }


}
