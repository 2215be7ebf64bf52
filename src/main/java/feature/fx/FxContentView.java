package feature.fx;

import belvalio.FxContent;

import feature.fx.gui.FxTab;

import trader.tab.TradingTab;

/** Shows an FX content in a trading window: its cells in an FX panel, on a tab of their own. */
public class FxContentView {
    /** host: what holds the cells' orders and header; null for a panel shown in the trading window alone. */
    public FxContentView(FxHost host, TradingTab tradingTab, FxContent content) {
        FxTab tab = new FxTab(new OrderPanel(content.getArCellLoader()));
        tradingTab.addPage(tab, null);
        tradingTab.openItem(tab);
    }
}
