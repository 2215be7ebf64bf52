package jclient;

import java.util.Iterator;
import java.util.Set;

/** The main window's market data: the subscriptions of the contracts its pages show. */
public class DataPanel {
    private final ContractSubscriber subscriber = new ContractSubscriber();

    public ContractSubscriber getSubscriber() {
        return subscriber;
    }

    /** Keeps the market data of sets of contracts subscribed while they are shown. */
    public static class ContractSubscriber {
        /** The contracts stay shown: each one's subscription is brought in line with who observes it. */
        public void refresh(Set contracts) {
            for (Iterator it = contracts.iterator(); it.hasNext();) {
                MarketData data = marketDataOf(it.next());
                if (data != null)
                    data.updateSubscription();
            }
        }

        /** The contracts are no longer shown: their market data subscriptions end. */
        public void remove(Set contracts) {
            for (Iterator it = contracts.iterator(); it.hasNext();) {
                MarketData data = marketDataOf(it.next());
                if (data != null)
                    data.unsubscribe();
            }
        }

        private static MarketData marketDataOf(Object contract) {
            return contract instanceof Contract2 && !MarketData.isEmpty(((Contract2) contract).getMarketData())
                    ? ((Contract2) contract).getMarketData() : null;
        }
    }
}
