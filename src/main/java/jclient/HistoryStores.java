package jclient;

import java.util.Iterator;

import ixnorel.ApiServer;
import ixnorel.HistoryStore;

/** The API clients connected to the session's API server, found by their client id. */
public class HistoryStores {
    private final AppContext context;

    public HistoryStores(AppContext context) {
        this.context = context;
    }

    /** The connected client with this id; null when none is (or no API server runs). */
    public HistoryStore find(int clientId) {
        ApiServer server = context.getApiServer();
        if (server == null)
            return null;
        synchronized (server.getClients()) {
            for (Iterator it = server.getClients().iterator(); it.hasNext();) {
                HistoryStore client = (HistoryStore) it.next();
                if (client.getClientId() == clientId)
                    return client;
            }
        }
        return null;
    }

    /** The client ids of the connected API clients, in their order of connection. */
    public java.util.ArrayList getClientIds() {
        java.util.ArrayList ids = new java.util.ArrayList();
        ApiServer server = context.getApiServer();
        if (server == null)
            return ids;
        synchronized (server.getClients()) {
            for (Iterator it = server.getClients().iterator(); it.hasNext();)
                ids.add(Integer.valueOf(((HistoryStore) it.next()).getClientId()));
        }
        return ids;
    }
}
