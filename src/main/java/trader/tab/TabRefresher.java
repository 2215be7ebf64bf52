/*
 * Runnable that calls refresh on its tab when run.
 */
package trader.tab;

class TabRefresher implements Runnable {
    final TradingTab tab;

    TabRefresher(TradingTab tradingTab) {
        this.tab = tradingTab;
    }

    public void run() {
        this.tab.refresh();
    }
}
