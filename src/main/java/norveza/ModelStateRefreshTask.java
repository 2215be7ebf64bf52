/*
 * Runnable that refreshes the table model the controller holds at the moment it runs, not when the
 * task was built.
 */
package norveza;

/**
     * Task that refreshes the controller's table model.
     */
    class ModelStateRefreshTask implements Runnable {

        final ClickTraderController controller;

        ModelStateRefreshTask(ClickTraderController controller) {
            this.controller = controller;
        }
        
        public void run() {
            controller.getTableModel().refresh();
        }
    }
