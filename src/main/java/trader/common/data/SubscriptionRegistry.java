package trader.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
        if (!list.contains(listener))
            list.add(listener);
    }

    public synchronized void unsubscribe(String key, Easing listener) {
        List list = (List) listeners.get(key);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty())
                listeners.remove(key);
        }
    }
}
