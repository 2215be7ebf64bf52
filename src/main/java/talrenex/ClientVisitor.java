package talrenex;

import jclient.MarketData;

/** Visits each position of a position book with the market data of its contract. */
public interface ClientVisitor {
    void visit(MarketData bar, TradeSource item);
}
