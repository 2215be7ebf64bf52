package jtable.layout;

import jcolumn.ColumnsListener;

class ColumnLayoutUpdater implements Runnable {

    final LayoutColumn column;

    final ColumnLayout layout;

    final ColumnsListener listener;

    final LayoutController controller;

    /**
     * Create column layout updater.
     *
     * @param controller a controller
     * @param column a column to update
     * @param layout a pending layout for update
     * @param listener a layout listener
     */
    ColumnLayoutUpdater(LayoutController controller, LayoutColumn column, ColumnLayout layout, ColumnsListener listener) {
        this.controller = controller;
        this.column = column;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Defers a single column update so it can be scheduled as a Runnable; the layout passed in
        // is the pending one.
        controller.updateColumn(column, layout, listener);
    }
}
