package trader.portfolio;

import java.util.ArrayList;
import java.util.List;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.def.AccountSpec;

/**
 * Hears the account manager: when the session's account or its data changes, the listeners its
 * dispatcher holds are told to show the accounts again.
 */
public class RefreshManager extends AccountListenerAdapter {
    private final Dispatcher dispatcher = new Dispatcher();

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public void onAccountChanged(AccountData data) {
        dispatcher.dispatch();
    }

    public void onSpecChanged(AccountSpec spec) {
        dispatcher.dispatch();
    }

    /** The listeners of the refreshes. */
    public static class Dispatcher {
        private final List listeners = new ArrayList();

        public synchronized void register(RefreshListener listener) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }

        public synchronized void unregister(RefreshListener listener) {
            listeners.remove(listener);
        }

        void dispatch() {
            RefreshListener[] all;
            synchronized (this) {
                all = (RefreshListener[]) listeners.toArray(new RefreshListener[listeners.size()]);
            }
            for (int i = 0; i < all.length; i++)
                all[i].scheduleRefresh();
        }
    }
}
