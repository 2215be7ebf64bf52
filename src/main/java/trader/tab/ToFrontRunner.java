/*
 * Runnable that brings its trading tab to the front; the stored manager is not used when it runs.
 */
package trader.tab;

class ToFrontRunner implements Runnable {
    final TradingTab tab;

    final TabsManager manager;

    ToFrontRunner(TabsManager tabsManager, TradingTab tradingTab) {
        this.manager = tabsManager;
        this.tab = tradingTab;
    }

    public void run() {
        this.tab.toFront();
    }
}
