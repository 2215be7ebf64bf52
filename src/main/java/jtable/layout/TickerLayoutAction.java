/*
 * Layout step that moves the dialog's ticker column, logging a warning if that column is null.
 */
package jtable.layout;

import jcolumn.Layout;

class TickerLayoutAction implements LayoutAction {
    final TickerAction ticker;

    TickerLayoutAction(TickerAction ticker) {
        this.ticker = ticker;
    }

    public void apply(Layout layout) {
        ColumnSelectionDialog.placeTickerFor(this.ticker.dialog, layout, false);
    }
}
