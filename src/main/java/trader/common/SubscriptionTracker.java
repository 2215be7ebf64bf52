package trader.common;

import feature.subscription.SubscriptionManager;

import lannovio.BookWindow;
import lannovio.BookWindowHost;

/** Releases the depth subscriptions that the book windows' hosts hold. */
public class SubscriptionTracker {
    /** Drops the host's subscription to its book's data (before the window switches contract, say). */
    public void release(BookWindowHost host) {
        if (host == null) {
            return;
        }
        BookWindow book = host.getBookWindow();
        if (book != null && book.getDataSource() != null) {
            SubscriptionManager.unregister(book.getDataSource().getKey(), host);
        }
    }
}
