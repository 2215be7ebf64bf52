package jclient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The tick handlers of the session's open price tick subscriptions. */
public class TickRegistry {
    private final Set handlers = new CopyOnWriteArraySet();

    public void add(TickHandler handler) {
        handlers.add(handler);
    }

    public void remove(TickHandler handler) {
        handlers.remove(handler);
    }
}
