/*
 * Runnable that calls the controller's static refreshState when run, so the refresh can be
 * scheduled as a task.
 */
package norveza;

/**
     * Task that runs the controller's state refresh.
     */
    class ClickTraderRefreshTask implements Runnable {

        final ClickTraderController controller;

        ClickTraderRefreshTask(ClickTraderController controller) {
            this.controller = controller;
        }
        
        public void run() {
            ClickTraderController.refreshState(controller);
        }
    }
