package trader.order;

import jclient.FeedEvent;
import jclient.MarketDataListener;
import jclient.QuoteListener;

/** Follows the market data of an order's contract: each update of the record refreshes the display. */
public interface OrderDataListener extends MarketDataListener, QuoteListener {
    void refreshDisplay(FeedEvent event);

    default void onFeedEvent(FeedEvent event) {
        refreshDisplay(event);
    }
}
