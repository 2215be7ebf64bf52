/*
 * Groups positions by contract id, one list per id; register is synchronized, so several threads
 * can share the map.
 */
package ixnorel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.portfolio.Position;

/**
 * The session's portfolio positions registered for market data, by conid.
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
        // contains compares with equals, so registering the same position again adds nothing.
        if (!list.contains(position))
            list.add(position);
    }
}
