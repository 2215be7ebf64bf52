/*
 * Passes its tab to TradingTab.refreshConfig each time a configuration change is reported.
 */
package trader.tab;

import trader.configuration.ConfigListener;

class TabConfigListener implements ConfigListener {
    final TradingTab tab;

    TabConfigListener(TradingTab tradingTab) {
        this.tab = tradingTab;
    }

    public void configChanged() {
        TradingTab.refreshConfig(this.tab);
    }
}
