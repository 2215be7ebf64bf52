package jclient.record;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Subscriber;

/**
 * Market data subscriptions of a session: its tasks subscribe and unsubscribe symbol keys with the
 * session's subscriber and reset or toggle the subscriptions of the session's contracts.
 */
public class SubscriptionManager {

    private final AppContext context;

    public SubscriptionManager(AppContext context) {
        this.context = context;
    }

    static AppContext getContext(SubscriptionManager manager) {
        return manager.context;
    }

    /** Subscribes (true) or unsubscribes (false) each symbol key of the list. */
    static void updateSubscriptions(SubscriptionManager manager, List symbols, boolean subscribe) {
        AppContext context = manager.context;
        for (Iterator it = symbols.iterator(); it.hasNext();) {
            String key = (String) it.next();
            if (subscribe)
                context.subscribe(key, context.getSubscriber());
            else
                context.unsubscribe(key, context.getSubscriber());
        }
    }

    /** The session's subscriber that the manager's symbol keys are subscribed with. */
    static Subscriber getSubscriber(SubscriptionManager manager) {
        return manager.context.getSubscriber();
    }

    /** Drops the contracts that no page shows any more from the session's contract store. */
    static void removeContracts(SubscriptionManager manager, Set obsolete) {
        for (Iterator it = obsolete.iterator(); it.hasNext();) {
            manager.context.getContractCache().release((Contract2) it.next());
        }
    }
}
