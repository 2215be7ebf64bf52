package norveza;

/**
     * Task that triggers centering on the view's controller.
     */
    class CenterWindowTask implements Runnable {

        final ClickTraderView view;

        CenterWindowTask(ClickTraderView view) {
            this.view = view;
        }
        
        public void run() {
            // The controller is resolved when the task runs, not when it is created.
            ClickTraderView.getController(view).onCenter();
        }
    }
