package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * The quote a request for quote got; the quote timer (RfqTimerListener) clears it when it runs
 * out, and the manager's listeners hear that the quote expired.
 */
public class RfqManager {
    private RfqQuote quote;
    private final List expiryListeners = new ArrayList();

    public void setQuote(RfqQuote quote) {
        this.quote = quote;
    }

    public RfqQuote getQuote() {
        return quote;
    }

    /** The callback of the quote's timer. */
    public obtator.jutils.StatusCallback getTimerCallback() {
        return new RfqTimerListener(this);
    }

    public synchronized void addExpiryListener(Runnable listener) {
        expiryListeners.add(listener);
    }

    void onQuoteExpired() {
        Object[] listeners;
        synchronized (this) {
            listeners = expiryListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++)
            ((Runnable) listeners[i]).run();
    }
}
