package jclient;

import java.util.HashSet;
import java.util.Set;

import trader.common.data.EcCallback;

/**
 * The session's market data requests by conid: the contract of a conid is fetched through the
 * session's contract manager, and its market data is then subscribed. A conid is asked for once.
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
                    md.subscribe();
            }

            public void onEcError(String message) {
                synchronized (MarketDataManager.this) {
                    requested.remove(Integer.valueOf(conid));
                }
            }
        });
    }

    private final Selection selection = new Selection();

    /** Which contract the session's market data follows: the session's selected contract. */
    public Selection getSelection() {
        return selection;
    }

    /** Selects the contract of a row as the session's selected contract (the analytics tools act on it). */
    public class Selection {
        public void select(RowContext row) {
            context.setSelectedContract(row == null ? null : row.getSnapshot());
        }
    }

    /** Every view of the session's market data records is drawn again from what they hold. */
    public void refresh() {
        for (java.util.Iterator it = context.getContractCache().getContracts().iterator(); it.hasNext();) {
            MarketData md = ((Contract2) it.next()).getMarketData();
            if (md != null)
                md.refresh();
        }
    }

    private final Refresher refresher = new Refresher();

    /** What asks again for the market data of every conid asked for so far. */
    public Refresher getRefresher() {
        return refresher;
    }

    public class Refresher {
        public void refresh() {
            Object[] conids;
            synchronized (MarketDataManager.this) {
                conids = requested.toArray();
                requested.clear();
            }
            for (int i = 0; i < conids.length; i++)
                requestMarketData(((Integer) conids[i]).intValue());
        }
    }

    /** The contract of the conid, routed to the exchange, goes to the listener once the session holds it; the label names the request. */
    public void requestContract(int conid, final String exchange, String label, final trader.common.data.DataListener listener) {
        context.getContractManager().subscribe(conid, context.getAccount(), label, new EcCallback() {
            public void onEcReceived(Contract2 ec) {
                listener.onContract(context.getContractManager().withExchange(ec, exchange));
            }

            public void onEcError(String message) {
                jutils.StringUtils.logError("No contract: " + message);
            }
        });
    }
}
