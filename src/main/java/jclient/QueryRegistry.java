package jclient;

import java.util.LinkedHashSet;
import java.util.Set;

/** The chart data sources whose queries the session runs; each is kept once. */
public class QueryRegistry {
    private final Set sources = new LinkedHashSet();

    public synchronized void register(Object source) {
        sources.add(source);
    }

    public synchronized void unregister(Object source) {
        sources.remove(source);
    }
}
