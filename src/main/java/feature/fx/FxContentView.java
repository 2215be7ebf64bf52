package feature.fx;

import belvalio.FxContent;

import feature.fx.gui.FxTab;

import trader.tab.TradingTab;

/** Shows an FX content in a trading window: its cells in an FX panel, on a tab of their own. */
public class FxContentView {
    private final FxHost host;
    private final FxTab tab;

    /** host: what holds the cells' orders and header; null for a panel shown in the trading window alone. */
    public FxContentView(FxHost host, TradingTab tradingTab, FxContent content) {
        this.host = host;
        this.tab = new FxTab(new OrderPanel(content.getArCellLoader()));
        tradingTab.addPage(tab, null);
        tradingTab.openItem(tab);
    }

    public FxHost getHost() {
        return host;
    }

    public FxTab getTab() {
        return tab;
    }
}
