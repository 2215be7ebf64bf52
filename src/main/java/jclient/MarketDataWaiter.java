/*
 * Thread that registers itself as a quote listener on each contract. It then polls every 500 ms
 * until every contract has live or delayed market data, or until the attempt budget runs out.
 * Finally it posts a ReadyNotifier to the Swing event thread. The budget is millis divided by 500,
 * and other classes read the Refreshable2 through listenerOf.
 */
package jclient;

import java.util.List;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

public class MarketDataWaiter extends Thread implements QuoteListener {

    public static final long INTERVAL_MS = 500L;
    private final int maxAttempts;
    private final List contracts;
    private final Refreshable2 listener;

    public MarketDataWaiter(final List contracts, final long millis, final Refreshable2 refreshable2) {
        this.contracts = contracts;
        // Integer division truncates: 1200 ms gives 2 attempts, and anything under 500 gives 0, so
        // run skips polling and notifies at once.
        this.maxAttempts = (int) (millis / 500L);
        this.listener = refreshable2;
    }

    @Override
    public void run() {
        final int i = ClientApp.controlFlag;
        // Casts the raw List's elements to Contract2; any other element type throws
        // ClassCastException.
        for (final Contract2 contract2 : (List<Contract2>) contracts) {
            contract2.addQuoteListener(this, 6);
            if (i != 0) {
                return;
            }
            if (i != 0) {
                break;
            }
        }
        try {
            int n = 0;
            // The count is checked before the data. With 2 attempts, data is checked at most
            // twice, with two sleeps of about 1 s in total before giving up.
            do {
                if (n >= maxAttempts) {
                    break;
                }
                if (i != 0) {
                    return;
                }
                if (this.hasMarketData() && i == 0) {
                    break;
                }
                StringUtils.debug("Trying to get market data for given ECs");
                Thread.sleep(500L);
                ++n;
            } while (i == 0);
        } catch (InterruptedException ex) {
            StringUtils.logTrace(ex);
        }
        SwingUtilities.invokeLater(new ReadyNotifier(this));
    }

    /**
     * With controlFlag zero, each contract must report live or else delayed data. The first
     * contract with neither returns false, and an empty list returns true.
     */
    private boolean hasMarketData() {
        final int i = ClientApp.controlFlag;
        for (final Contract2 contract2 : (List<Contract2>) contracts) {
            boolean b = contract2.getMarketData().isLive();
            if (i != 0) {
                return b;
            }
            if (i == 0 && !b) {
                b = contract2.getMarketData().isDelayed();
            }
            if (i != 0) {
                return b;
            }
            if (!b) {
                return false;
            }
            if (i != 0) {
                break;
            }
        }
        return true;
    }

    public void onFeedEvent(final FeedEvent feedEvent) {
    }

    /**
     * Attaches this object to each contract through attach, separately from the addQuoteListener
     * registration done in run.
     */
    public void subscribe() {
        for (final Contract2 contract2 : (List<Contract2>) contracts) {
            contract2.attach((QuoteListener) this);
            if (ClientApp.controlFlag != 0) {
                break;
            }
        }
    }

    static Refreshable2 listenerOf(final MarketDataWaiter waiter) {
        return waiter.listener;
    }
}
