package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jccp.MarketDataType;

/**
 * The market data types the session takes now, as the diagnostics' state lists them: each type
 * that one of the session's contracts is subscribed to.
 */
public class MarketTypeSettings {
    private final AppContext context;

    MarketTypeSettings(AppContext context) {
        this.context = context;
    }

    public List getMarketTypes() {
        List types = new ArrayList();
        MarketDataType[] all = MarketDataType.values();
        for (int i = 0; i < all.length; i++) {
            for (Iterator it = context.getContractCache().getContracts().iterator(); it.hasNext();) {
                if (((Contract2) it.next()).getMarketData().isSubscribed(all[i])) {
                    types.add(all[i]);
                    break;
                }
            }
        }
        return types;
    }
}
