package jclient;

import java.util.Iterator;

/** The session's market data records: a refresh has every view of them drawn again from what they hold. */
public class DataManager {
    private final AppContext context;

    public DataManager(AppContext context) {
        this.context = context;
    }

    public void refresh() {
        for (Iterator it = context.getContractCache().getContracts().iterator(); it.hasNext();) {
            MarketData md = ((Contract2) it.next()).getMarketData();
            if (md != null)
                md.refresh();
        }
    }
}
