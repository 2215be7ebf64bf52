package jclient;

import java.util.ArrayList;
import java.util.List;

import jfix.FixRequest;

/** Update requests of the session queued while the rows ask for them, sent together on flush. */
public class Dispatcher {
    private final List pending = new ArrayList();

    public synchronized void queue(FixRequest request) {
        pending.add(request);
    }

    /** Sends the request through the session at once, ahead of the queued ones. */
    public boolean submit(FixRequest request) {
        return AppContext.getInstance().submit(request);
    }

    /** Sends the queued requests through the session, in the order queued. */
    public void flush() {
        Object[] requests;
        synchronized (this) {
            requests = pending.toArray();
            pending.clear();
        }
        for (int i = 0; i < requests.length; i++) {
            AppContext.getInstance().submit((FixRequest) requests[i]);
        }
    }
}
