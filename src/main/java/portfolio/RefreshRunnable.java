package portfolio;

/**
 * Defers a refresh: run() asks the controller's refresher to refresh with the boolean captured at
 * construction.
 */
class RefreshRunnable implements Runnable {
    final boolean value;
    final MenuController controller;
    
    RefreshRunnable(MenuController controller, boolean value) {
        this.controller = controller;
        this.value = value;
    }
    
    public void run() {
        MenuController.getRefresher(controller).refresh(value);
    }
}
