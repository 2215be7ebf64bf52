package jclient;

import java.util.HashSet;
import java.util.Set;

import trader.common.data.EcCallback;

/**
 * The session's market data requests by conid: the contract of a conid is fetched through the
 * session's contract manager, and its market data is then marked subscribed. A conid is asked for once.
 */
public class MarketDataManager {
    private final AppContext context;
    private final Set requested = new HashSet();

    MarketDataManager(AppContext context) {
        this.context = context;
    }

    public void requestMarketData(final int conid) {
        synchronized (this) {
            if (!requested.add(Integer.valueOf(conid)))
                return;
        }
        context.getContractManager().subscribe(conid, context.getAccount(), "MarketDataManager", new EcCallback() {
            public void onEcReceived(Contract2 ec) {
                MarketData md = ec.getMarketData();
                if (md != null)
                    md.setSubscribed(true);
            }

            public void onEcError(String message) {
                synchronized (MarketDataManager.this) {
                    requested.remove(Integer.valueOf(conid));
                }
            }
        });
    }
}
