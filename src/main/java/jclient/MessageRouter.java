/*
 * Sends contract queries over the application connection and routes replies back to the markers
 * that asked for them. send answers from a reply cache first, and if a request for the same key is
 * already pending it just adds the marker. sendWithDetails uses a separate registry and never
 * reads or fills the cache. Each incoming reply must be passed to register, which completes the
 * waiting markers in both registries and caches the reply when the primary registry's complete
 * returns true. clear drops the cache and all pending requests.
 */
package jclient;

import java.util.HashMap;
import java.util.Map;

import jfix.ContractQuery;
import jfix.ContractReply;
import jfix.OrderType;

public class MessageRouter {
    private final jutils.RequestTracker primaryRegistry = new jutils.RequestTracker();
    private final jutils.RequestTracker secondaryRegistry = new jutils.RequestTracker();
    private final Map cache = new HashMap();

    private AppContext getContext() {
        return AppContext.getInstance();
    }

    public MessageRouter() {
        primaryRegistry.setVerbose(false);
        secondaryRegistry.setVerbose(false);
    }

    public void send(String messageType,
                     jclient.selectmenu.MenuItemMarker marker) {
        String key = ContractQuery.toKey(messageType);
        ContractReply cached = (ContractReply) cache.get(key);
        if (cached != null) {
            marker.onReply(cached);
            return;
        }
        // A request for this key is already on its way.
        if (this.primaryRegistry.addPending(key, marker)) {
            return;
        }
        // After a successful send the marker stays registered until register delivers the reply.
        if (getContext().getConnection().send(new ContractQuery(messageType.toUpperCase()
        ))) {
            return;
        }
        // A failed send takes the key out of the registry and reports the error to this marker.
        this.primaryRegistry.remove(key);
        marker.onError(key, "Sending message failed");
    }

    public void sendWithDetails(String messageType, int req,
                                OrderType type, jclient.selectmenu.MenuItemMarker marker) {
        String key = ContractQuery.toKey(messageType);
        if (this.secondaryRegistry.addPending(key, marker)) {
            return;
        }
        if (getContext().getConnection().send(
                new ContractQuery(messageType.toUpperCase(), req, type))) {
            return;
        }
        this.secondaryRegistry.remove(key);
        marker.onError(key, "Sending message failed");
    }

    public void register(ContractReply box) {
        if (this.primaryRegistry.complete(box)) {
            this.cache.put(ContractQuery.toKey(box.getName()), box);
        }
        this.secondaryRegistry.complete(box);
    }

    public void clear() {
        this.cache.clear();
        this.primaryRegistry.clear();
        this.secondaryRegistry.clear();
    }
}
