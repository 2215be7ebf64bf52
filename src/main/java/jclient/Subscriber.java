package jclient;

import java.util.HashMap;
import java.util.Map;

/** The session's subscriptions by key (a window's book config key), counted: a key stays subscribed until each subscribe is undone. */
public class Subscriber {
    private final Map counts = new HashMap();

    synchronized void add(String key) {
        Integer n = (Integer) counts.get(key);
        counts.put(key, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
    }

    synchronized void remove(String key) {
        Integer n = (Integer) counts.get(key);
        if (n == null)
            return;
        if (n.intValue() <= 1)
            counts.remove(key);
        else
            counts.put(key, Integer.valueOf(n.intValue() - 1));
    }

    public synchronized boolean isSubscribed(String key) {
        return counts.containsKey(key);
    }

    /** Takes a change of keys at once: each added key is subscribed once more, each removed one once less. */
    public synchronized void update(java.util.List added, java.util.List removed) {
        if (added != null)
            for (java.util.Iterator it = added.iterator(); it.hasNext();)
                add(String.valueOf(it.next()));
        if (removed != null)
            for (java.util.Iterator it = removed.iterator(); it.hasNext();)
                remove(String.valueOf(it.next()));
    }
}
