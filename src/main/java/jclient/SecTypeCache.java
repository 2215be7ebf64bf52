/*
 * Caches security types by contract id and coalesces lookups. A request for an uncached id queues
 * its callback; only the first waiter on that id triggers one security-definition request, with
 * this cache as the response callback. As responses arrive, process stores each definition's type,
 * removes the waiting callbacks and notifies them. Both maps are touched only inside synchronized
 * methods.
 */
package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jfix.SecType;
import jsecdef.SecDefResponse;
import jsecdef.SecDefinition;

public class SecTypeCache implements ProcessCallback {
    private final ClientApp session;
    private final HashMap secTypesById = new HashMap();
    private final HashMap pending = new HashMap();

    public SecTypeCache(final ClientApp session) {
        this.session = session;
    }

    /**
     * Returns null until a response for that id has been stored.
     */
    public synchronized SecType getCached(final int contractId) {
        return (SecType) secTypesById.get(new Integer(contractId));
    }

    /**
     * With controlFlag zero, a cached type is delivered synchronously on the caller's thread.
     * Otherwise the callback waits for the response.
     */
    public void request(final int contractId, final SecTypeCallback secTypeCallback) {
        final int controlFlag = ClientApp.controlFlag;
        SecType cached = getCached(contractId);
        if (controlFlag == 0) {
            if (cached == null) {
                queue(contractId, secTypeCallback);
                return;
            }
            secTypeCallback.onSecType(cached);
        }
        if (controlFlag != 0) {
            queue(contractId, secTypeCallback);
        }
    }

    /**
     * Callbacks are notified after store returns, so dispatch runs them without holding this
     * object's lock. With a nonzero controlFlag, only the first definition is handled.
     */
    public void process(final SecDefResponse response, final AppContext app, final ManagedFrame managedFrame) {
        int n = 0;
        while (n < response.getDefinitions().size()) {
            final SecDefinition definition = (SecDefinition) response.getDefinitions().get(n);
            final Set callbacks = store(definition);
            dispatch(callbacks, definition);
            ++n;
            if (ClientApp.controlFlag != 0) {
                break;
            }
        }
    }

    private synchronized void queue(final int contractId, final SecTypeCallback secTypeCallback) {
        // The first caller for an id creates the set and sends the request; later callers only
        // join the set. Three requests for one id before a reply give one request and three
        // callbacks, but the same callback object added twice is notified once.
        final Integer key = new Integer(contractId);
        Set set = (Set) pending.get(key);
        Set callbacks = set;
        if (ClientApp.controlFlag == 0) {
            if (callbacks == null) {
                set = new HashSet();
                pending.put(key, set);
                session.getSecDefClient().request(contractId, "ANYEXCH", "SecTypeMgr", this);
            }
            callbacks = set;
        }
        callbacks.add(secTypeCallback);
    }

    private synchronized Set store(final SecDefinition definition) {
        // Records the type and takes the waiting set for this id in one synchronized step.
        final Integer key = new Integer(definition.getContractId());
        secTypesById.put(key, definition.getSecType());
        return (Set) pending.remove(key);
    }

    private void dispatch(final Set callbacks, final SecDefinition definition) {
        final Iterator<SecTypeCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSecType(definition.getSecType());
            if (ClientApp.controlFlag != 0) {
                break;
            }
        }
    }
}
