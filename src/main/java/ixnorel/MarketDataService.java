package ixnorel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.portfolio.Position;

/**
 * The market data of the session's portfolio positions: a registered position takes the market
 * price of its contract each time the market data of its conid brings one (onMarketPrice).
 */
public class MarketDataService {
    private final Map positions = new HashMap();

    public synchronized void register(Position position) {
        Integer key = Integer.valueOf(position.getConid());
        List list = (List) positions.get(key);
        if (list == null) {
            list = new ArrayList();
            positions.put(key, list);
        }
        if (!list.contains(position))
            list.add(position);
    }

    /** A market price for the conid: every position registered for it takes it. */
    public void onMarketPrice(int conid, double price) {
        Object[] registered;
        synchronized (this) {
            List list = (List) positions.get(Integer.valueOf(conid));
            if (list == null)
                return;
            registered = list.toArray();
        }
        for (int i = 0; i < registered.length; i++)
            ((Position) registered[i]).setMarketPrice(price);
    }
}
