package feature.greekportfolio;

import trader.tab.TabItem;

public class GreekPortfolioTab extends TabItem {
    public GreekPortfolioTab(Object content) {
        super(content);
    }

    /** Asks again for the market data of the tab's contracts, which their Greek figures come from. */
    public void query() {
        java.util.Vector<jclient.Contract2> contracts = new java.util.Vector<jclient.Contract2>();
        collectContracts(contracts);
        for (jclient.Contract2 contract : contracts) {
            contract.getMarketData().unsubscribe();
            contract.getMarketData().subscribe();
        }
    }
}
