package feature.selector;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.ui.FundamentalsPanel;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.FundamentalsContent;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.tab.TabIndexStrategy;
import trader.tab.TradingTab;

/**
 * The fundamentals window as a feature of the session: shows a saved fundamentals content again.
 */
public class FundamentalsFeature {

    /**
     * Opens the fundamentals window on the content's contract as a tab of the trading tabs, as
     * FundamentalsPanel.open does for the main window.
     */
    public void show(TradingTab tradingTabs, FundamentalsContent content) {
        Contract2 key = new Contract2();
        key.setConid(content.getConidExchange().getConid());
        Contract2 contract = AppContext.getInstance().getContractCache().lookup(key);
        FundamentalsContext context = new FundamentalsContext(null, new TraderConfig(ConfigType.MARKET_DEPTH), null, null, null);
        context.getModel().setContract(contract);
        FundamentalsTab tab = new FundamentalsTab(new FundamentalsPanel(content, context), context);
        tradingTabs.addPage(tab, TabIndexStrategy.DEFAULT);
        tradingTabs.openItem(tab);
        // the panel listens from here on: it shows the window's first page, as FundamentalsPanel.open does
        FundamentalsPanel.handleEventOf((FundamentalsPanel) tab.getContent(), new feature.company.fundamentals.logic.FundamentalsEvent2(20, null));
    }
}
