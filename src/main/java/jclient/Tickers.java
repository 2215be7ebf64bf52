package jclient;

import java.util.ArrayList;
import java.util.List;

import scanner.defaulttickers.DefaultTickersListener;

/** The session's default tickers: the windows that wait for them register here. */
public class Tickers {
    private final Listeners listeners = new Listeners();

    public Listeners getListeners() {
        return listeners;
    }

    /** The listeners told when the default tickers are loaded. */
    public static class Listeners {
        private final List list = new ArrayList();

        public synchronized void addListener(DefaultTickersListener listener) {
            if (!list.contains(listener))
                list.add(listener);
        }

        public synchronized void removeListener(DefaultTickersListener listener) {
            list.remove(listener);
        }

        /** A copy of the registered listeners. */
        public synchronized List getAll() {
            return new ArrayList(list);
        }
    }
}
