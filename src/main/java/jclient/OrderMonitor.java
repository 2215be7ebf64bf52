package jclient;

import java.util.ArrayList;
import java.util.List;

/** The orders the session follows (tracked), and those it saw filled; the order registry's listeners hear of a fill. */
public class OrderMonitor {
    private final AppContext context;
    private final List tracked = new ArrayList();
    private final List filled = new ArrayList();

    public OrderMonitor(AppContext context) {
        this.context = context;
    }

    public synchronized void track(Order order) {
        if (!tracked.contains(order))
            tracked.add(order);
    }

    public void markFilled(Order order) {
        synchronized (this) {
            if (!filled.contains(order))
                filled.add(order);
        }
        context.getOrderRegistry().refresh(order);
    }

    public synchronized boolean isTracked(Order order) {
        return tracked.contains(order);
    }
}
