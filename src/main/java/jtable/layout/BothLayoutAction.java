/*
 * Layout step that moves the dialog's ticker column and then its order column. The enable flag is
 * passed to both moves as their silent flag.
 */
package jtable.layout;

import jcolumn.Layout;

class BothLayoutAction implements LayoutAction {
    final boolean enable;
    final ColumnSelectionDialog dialog;

    BothLayoutAction(ColumnSelectionDialog dialog, boolean enable) {
        this.dialog = dialog;
        this.enable = enable;
    }

    public void apply(Layout layout) {
        ColumnSelectionDialog.placeTickerFor(this.dialog, layout, this.enable);
        ColumnSelectionDialog.placeOrderFor(this.dialog, layout, this.enable);
    }
}
