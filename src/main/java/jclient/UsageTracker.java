package jclient;

import java.util.HashMap;
import java.util.Map;

/** How often each indicator or tool was used in the session, by its id. */
public class UsageTracker {
    private final Map counts = new HashMap();

    public synchronized void track(String id) {
        Integer count = (Integer) counts.get(id);
        counts.put(id, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
    }
}
