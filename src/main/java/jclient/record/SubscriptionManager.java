package jclient.record;

import java.util.Iterator;
import java.util.List;

import jclient.AppContext;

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
}
