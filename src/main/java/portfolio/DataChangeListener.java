package portfolio;

import jclient.Contract2;

import trader.common.data.DataListener;

/** The secondary summaries changed: the panel checks, a little later, whether their tab is due. */
class DataChangeListener implements DataListener {
    final PortfolioPanel owner;

    DataChangeListener(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void onEvent(Contract2 contract) {
        PortfolioPanel.checkDeferredTabsOf(owner);
    }
}
