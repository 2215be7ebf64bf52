package jclient;

import java.util.Iterator;

import ixnorel.ApiServer;
import ixnorel.HistoryStore;

/** Controls the API clients of the session's API server. */
public class ApiController {
    private final AppContext context;

    ApiController(AppContext context) {
        this.context = context;
    }

    /** Each connected API client's order ids start again from 1. */
    public void resetOrderIds() {
        ApiServer server = context.getApiServer();
        if (server == null)
            return;
        synchronized (server.getClients()) {
            for (Iterator it = server.getClients().iterator(); it.hasNext();)
                ((HistoryStore) it.next()).setNextOrderId(1);
        }
    }
}
