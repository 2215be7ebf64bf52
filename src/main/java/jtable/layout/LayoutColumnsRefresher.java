package jtable.layout;

import java.util.List;

import jcolumn.ColumnsListener;
import jcolumn.Layout;

class LayoutColumnsRefresher implements Runnable {

    final Layout layout;

    final ColumnsListener listener;

    final LayoutController controller;

    /**
     * Create updater for layout.
     *
     * @param controller a controller that owns this update
     * @param layout a updates layout
     * @param listener a listener for controller
     */
    LayoutColumnsRefresher(LayoutController controller, Layout layout, ColumnsListener listener) {
        this.controller = controller;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The list comes from columnsOf with an unchecked cast, and each column is updated in
        // order on the thread that runs this task.
        List<LayoutColumn> columns = (List<LayoutColumn>) controller.columnsOf(layout);
        for (LayoutColumn column : columns) {
            controller.updateColumn(column, layout, listener);
        }
    }
}
