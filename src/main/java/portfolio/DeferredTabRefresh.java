/*
 * Re-checks the secondary tab on a later run: it adds the tab if it is due and still missing.
 */
package portfolio;

import jalrotor.SummaryFormat;
import jclient.ClientRegistry;

class DeferredTabRefresh implements Runnable {

    final PortfolioPanel owner;

    DeferredTabRefresh(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void run() {
        if (PortfolioPanel.shouldShowOrderTabOf(owner) && !owner.isOrderTabAdded())
            PortfolioPanel.rebuildTabsOf(owner);
        boolean ordersTabAdded = owner.isOrderTabAdded();
        // Once the tab exists, the AWAY subscription that buildLayout made while the tab was
        // missing is dropped.
        if (ordersTabAdded)
            ClientRegistry.current().getAccountManager().unsubscribe(SummaryFormat.AWAY,
                    PortfolioPanel.getDataListener(owner));
    }
}
