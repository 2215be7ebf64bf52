package jutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import feature.company.RequestCallback;

import jclient.selectmenu.MenuItemMarker;

import jfix.ClassificationResponse;
import jfix.ContractQuery;
import jfix.ContractReply;

/**
 * The callbacks waiting for a reply, by request key. The first callback of a key is told to send
 * the request (false); the others join it (true), and the reply answers them all.
 */
public class RequestTracker {
    private final Map pending = new HashMap();
    private boolean verbose = true;

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** Adds the callback to the key's waiters; true when a request for the key was pending already. */
    public synchronized boolean addPending(String key, Object callback) {
        List waiters = (List) pending.get(key);
        boolean wasPending = waiters != null;
        if (waiters == null) {
            waiters = new ArrayList();
            pending.put(key, waiters);
        }
        waiters.add(callback);
        if (verbose) {
            StringUtils.logDetail("RequestTracker: " + (wasPending ? "joined " : "pending ") + key);
        }
        return wasPending;
    }

    public boolean register(String key, RequestCallback callback) {
        return addPending(key, callback);
    }

    /** Drops the key's waiters. */
    public synchronized void remove(String key) {
        pending.remove(key);
    }

    public void cancel(String key) {
        remove(key);
    }

    public synchronized void clear() {
        pending.clear();
    }

    private synchronized List take(String key) {
        return (List) pending.remove(key);
    }

    /** Answers the callbacks waiting for the reply's name; true when some were waiting. */
    public boolean complete(ContractReply reply) {
        List waiters = take(ContractQuery.toKey(reply.getName()));
        if (waiters == null) {
            return false;
        }
        for (Iterator it = waiters.iterator(); it.hasNext();) {
            ((MenuItemMarker) it.next()).onReply(reply);
        }
        return true;
    }

    /** Answers the callbacks waiting for the response's key; true when some were waiting. */
    public boolean complete(ClassificationResponse data) {
        List waiters = data.getKey() == null ? null : take(data.getKey());
        if (waiters == null) {
            return false;
        }
        for (Iterator it = waiters.iterator(); it.hasNext();) {
            ((RequestCallback) it.next()).onClassification(data);
        }
        return true;
    }
}
