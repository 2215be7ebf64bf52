package portfolio;

/**
 * The runnable that refreshes the panel handler of a 
 * <code>PortfolioHost</code>.
 */
class RefreshPanelRunnable implements Runnable {
    final PortfolioHost host;
    
    RefreshPanelRunnable(final PortfolioHost host) {
        this.host = host;
    }
    
    public void run() {
        // Refreshes whatever panel handler the host currently holds.
        host.getPanelHandler().refresh();
        
    }
    
}
