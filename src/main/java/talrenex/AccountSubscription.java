package talrenex;

import java.util.ArrayList;
import java.util.List;

import jutils.UpdateListener;

/** One account's update subscription: the pages listening to it hear each record it publishes. */
public class AccountSubscription {
    private final List listeners = new ArrayList();

    public synchronized void addListener(UpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    /** Hands the record to every listener, outside the lock so a listener may unsubscribe. */
    public void publish(AccountRecord record) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((UpdateListener) copy[i]).onUpdate(record);
        }
    }
}
