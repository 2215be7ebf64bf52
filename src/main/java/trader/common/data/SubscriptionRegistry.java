/*
 * Keeps, for each string key, a duplicate-free list of Easing listeners. Subscribing,
 * unsubscribing and the copy taken in notifySubscribers all lock the registry, but the listeners
 * are called outside that lock.
 */
package trader.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import trader.portfolio.Easing;

/**
 * Listeners by subscription key; a key stays subscribed while it has listeners.
 */
public class SubscriptionRegistry {
    private final HashMap listeners = new HashMap();

    public synchronized void subscribe(String key, Easing listener) {
        List list = (List) listeners.get(key);
        if (list == null) {
            list = new ArrayList();
            listeners.put(key, list);
        }
        // A repeated subscribe for the same key adds nothing, so the listener still hears one
        // onChange per notify.
        if (!list.contains(listener))
            list.add(listener);
    }

    public synchronized void unsubscribe(String key, Easing listener) {
        List list = (List) listeners.get(key);
        if (list != null) {
            list.remove(listener);
            // An emptied list is removed, so a key with no listeners has no map entry.
            if (list.isEmpty())
                listeners.remove(key);
        }
    }

    /** Tells each listener of the key that its data changed. */
    public void notifySubscribers(String key) {
        Object[] copy;
        synchronized (this) {
            List list = (List) listeners.get(key);
            if (list == null)
                return;
            // Calls run on a copy made under the lock, so onChange can subscribe or unsubscribe
            // without the list changing mid-loop; a listener removed after the copy is still
            // called this once.
            copy = list.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            ((Easing) copy[i]).onChange();
    }
}
