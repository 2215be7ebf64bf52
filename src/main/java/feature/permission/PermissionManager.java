package feature.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.Contract2;
import jclient.QuoteListener;

import jfix.ConidExchangePair;

/**
 * The market data permissions of contracts: a check waits for the contract's feed to show what
 * data it gives (see PermissionState), at most a timeout long, and tells the listener; the answer
 * is kept by contract key, and the listeners of a pair that wait together share one request.
 */
public class PermissionManager
{
    public static boolean reversed;

    private final PermissionRequester requester = new DefaultPermissionRequester();
    private final Map states = new HashMap();
    private final Map waiting = new HashMap();

    /** The answer found for the contract key; null while none is. */
    public synchronized PermissionState getState(String contractKey)
    {
        return (PermissionState) states.get(contractKey);
    }

    /**
     * Tells the callback the contract's permission: at once when it is known, else once the
     * pair's request (started by the first to wait for it) is answered.
     */
    static void checkPermission(PermissionManager manager, Contract2 contract, ConidExchangePair pair, PermissionListener callback, QuoteListener listener)
    {
        PermissionState known = manager.getState(contract.getContractKey());
        if (known != null) {
            callback.permissionChanged(contract.getContractKey(), known);
            return;
        }
        boolean first;
        synchronized (manager.waiting) {
            PairSubscriber subscriber = (PairSubscriber) manager.waiting.get(pair);
            first = subscriber == null;
            if (first) {
                subscriber = new PairSubscriber(manager, pair);
                manager.waiting.put(pair, subscriber);
            }
            subscriber.listeners.add(callback);
        }
        if (first)
            new AsyncPermissionTask(manager, pair, contract, listener).onFirstSubscribe();
    }

    /** Where a request publishes its answer: the subscriber of the pair. */
    static PermissionManager getSubscriberSource(PermissionManager manager)
    {
        return manager;
    }

    jutils.async.Subscriber subscribe(ConidExchangePair pair)
    {
        synchronized (waiting) {
            return (jutils.async.Subscriber) waiting.get(pair);
        }
    }

    static PermissionRequester getRequester(PermissionManager manager)
    {
        return manager.requester;
    }

    /**
     * Applies a state the feed showed: a pending one waits for more data until the timeout has
     * passed; else the request is answered once, its feed listener detached, the state kept (a
     * final one) and the callback told.
     */
    static void applyState(String contractKey, PermissionState state, StateHolder holder, PermissionManager manager, PermissionCallback listener, PermissionListener callback)
    {
        if (!state.isFinal() && !holder.isExpired())
            return;
        if (!holder.finish())
            return;
        listener.unregister();
        if (state.isFinal()) {
            synchronized (manager) {
                manager.states.put(contractKey, state);
            }
        }
        callback.permissionChanged(contractKey, state);
    }

    /** The listeners waiting for one pair's answer. */
    private static class PairSubscriber implements jutils.async.Subscriber, PermissionListener
    {
        final PermissionManager manager;
        final ConidExchangePair pair;
        final List listeners = new ArrayList();

        PairSubscriber(PermissionManager manager, ConidExchangePair pair)
        {
            this.manager = manager;
            this.pair = pair;
        }

        public void permissionChanged(String contractKey, PermissionState state)
        {
            Object[] told;
            synchronized (manager.waiting) {
                manager.waiting.remove(pair);
                told = listeners.toArray();
            }
            for (int i = 0; i < told.length; i++)
                ((PermissionListener) told[i]).permissionChanged(contractKey, state);
        }
    }
}
