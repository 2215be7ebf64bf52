package solleza.update;

import jclient.FeedEvent;
import jclient.MarketData;

/**
 * The feed of a 5-second bar: the bar's task reads the feed's values while holding its own lock,
 * so each quote is taken in under that same lock. The rule reads the given quote.
 */
public class BarFeedMode extends FeedMode {
    private final Object owner;
    private final MarketData quote;

    public BarFeedMode(Object owner, MarketData marketData, UpdateRule rule, MarketData quote) {
        super(marketData, rule);
        this.owner = owner;
        this.quote = quote;
    }

    @Override
    public MarketData getQuote() {
        return quote;
    }

    @Override
    public void onFeedEvent(FeedEvent event) {
        synchronized (owner) {
            super.onFeedEvent(event);
        }
    }
}
