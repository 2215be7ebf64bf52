/*
 * Runnable queued by PortfolioListener that reloads the order service of the factory's current
 * rebalance session.
 */
package trader.rebalance;

class CloseWindowTask implements Runnable {
    final PortfolioListener listener;

    CloseWindowTask(PortfolioListener listener) {
        this.listener = listener;
    }

    public void run() {
        RebalanceWindowFactory.getSession(this.listener.controller).getOrderService().reload();
    }
}
