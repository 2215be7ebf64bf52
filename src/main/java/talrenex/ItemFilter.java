package talrenex;

import jclient.MarketData;

/** Picks the positions of a position book that collectItems hands back. */
public interface ItemFilter {
    boolean accept(MarketData bar, TradeSource item);
}
