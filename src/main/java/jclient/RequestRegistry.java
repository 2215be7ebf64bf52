package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The requests the pages made for their rows: each request id with the row it fills, and whether its answer
 * is still awaited. A request factory's primary and secondary ids are the page and row of its request id.
 */
public class RequestRegistry {
    private final Map rows = new HashMap();
    private final Set pending = new HashSet();

    public synchronized void register(RequestId id, RowContext row) {
        rows.put(id, row);
        pending.add(id);
    }

    /** The answer of the request came. */
    public synchronized void complete(RequestId id) {
        pending.remove(id);
    }

    /** The registered request of the factory's page and row; null when there is none. */
    public synchronized RequestId lookup(RequestFactory key) {
        if (key == null)
            return null;
        RequestId id = new RequestId(key.getPrimaryId(), key.getSecondaryId());
        return rows.containsKey(id) ? id : null;
    }

    public synchronized boolean isPending(RequestId id) {
        return id != null && pending.contains(id);
    }

    public synchronized void remove(RequestId id) {
        if (id == null)
            return;
        rows.remove(id);
        pending.remove(id);
    }

    public synchronized RowContext getRow(RequestId id) {
        return id == null ? null : (RowContext) rows.get(id);
    }
}
