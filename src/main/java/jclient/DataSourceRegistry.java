package jclient;

import java.util.HashMap;
import java.util.Map;

/** The data sources the open charts registered, by the name each registered under. */
public class DataSourceRegistry {
    private final Map sources = new HashMap();

    public synchronized void register(String name, Object source, Object owner) {
        sources.put(name, source);
    }

    public synchronized void unregister(String name) {
        sources.remove(name);
    }
}
