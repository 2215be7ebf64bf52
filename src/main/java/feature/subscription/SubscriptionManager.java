package feature.subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belvalio.WindowGroup;

import lannovio.BookWindowHost;

/**
 * The market-depth subscriptions of the book windows, by data key. A window subscribes to a
 * contract for its link group and gets the key of that subscription; windows of the same group
 * that show the same contract share one key, and hosts registered under a key share its data.
 * The key is dropped when its last host leaves.
 */
public class SubscriptionManager {

    /** The data key of a window that holds no market-data subscription. */
    public static final Integer NO_SUBSCRIPTION = Integer.valueOf(-1);

    private static final Map hosts = new HashMap();
    private static final Map subjects = new HashMap();
    private static int nextKey;

    public static synchronized void register(Integer key, BookWindowHost host) {
        if (key == null || NO_SUBSCRIPTION.equals(key) || host == null)
            return;
        List list = (List) hosts.get(key);
        if (list == null) {
            list = new ArrayList();
            hosts.put(key, list);
        }
        if (!list.contains(host))
            list.add(host);
    }

    public static synchronized void unregister(Integer key, BookWindowHost host) {
        List list = (List) hosts.get(key);
        if (list == null)
            return;
        list.remove(host);
        if (list.isEmpty()) {
            hosts.remove(key);
            for (Iterator it = subjects.values().iterator(); it.hasNext();) {
                if (key.equals(it.next()))
                    it.remove();
            }
        }
    }

    /**
     * Moves the host from its old key to the subscription of the contract for the group, made
     * when none has it yet; answers the key, NO_SUBSCRIPTION when there is no contract.
     */
    public static synchronized Integer subscribe(Integer key, Object descriptor, BookWindowHost host, WindowGroup group) {
        if (key != null)
            unregister(key, host);
        if (descriptor == null)
            return NO_SUBSCRIPTION;
        List subject = new ArrayList(2);
        subject.add(descriptor);
        subject.add(group);
        Integer shared = (Integer) subjects.get(subject);
        if (shared == null) {
            shared = Integer.valueOf(nextKey++);
            subjects.put(subject, shared);
        }
        register(shared, host);
        return shared;
    }

    /** The number of market-depth subscriptions held now: the keys that still have a host. */
    public static synchronized int count() {
        return hosts.size();
    }
}
