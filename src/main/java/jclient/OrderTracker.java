package jclient;

import java.util.ArrayList;
import java.util.List;

/** Follows orders for the listeners that wait on them (each waits on one order, then leaves). */
public class OrderTracker {
    private final List listeners = new ArrayList();

    public synchronized void addListener(OrderListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeListener(OrderListener listener) {
        listeners.remove(listener);
    }
}
