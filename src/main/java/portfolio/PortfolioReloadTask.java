/*
 * A reload pass. run() first gives every contract of every aggregated portfolio to the controller
 * through an OrderCollectionHandler. When MenuController.flag is false and a listener is set, it
 * then passes the controller's page to that listener. Last, it reloads that page, so the reload
 * sees all the contracts added.
 */
package portfolio;

class PortfolioReloadTask implements Runnable {
    final PageListener page;
    final MenuController model;
    
    PortfolioReloadTask(MenuController controller, PageListener listener) {
        model = controller;
        page = listener;
    }
    
    public void run() { 
        MenuController.getContext().getSettings().getPortfolioAggregation()
                .forEach(new OrderCollectionHandler(this));
        
        if (!MenuController.flag) {
            // A null listener is allowed and is simply skipped.
            if (page != null)
                page.onPageCreated(MenuController.getPage(model));
        }
        
        MenuController.getPage(model).reload();
    }
}
