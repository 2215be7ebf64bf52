package solleza;

import java.util.List;

import jclient.AppContext;

/**
 * Sends a request's history queries through the session and hands what comes back to its listener.
 */
public class HmdsQueryClient {

    private final AppContext context;
    private final HmdsDataListener listener;

    public HmdsQueryClient(AppContext context, HmdsDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Sends the queries with the request type given ('W' history, 'Z' cancel). */
    public void submit(List queries, char type) {
        context.send(queries, type, listener);
    }

    /** The queries are out: the listener starts. */
    public void start() {
        listener.onStart();
    }
}
