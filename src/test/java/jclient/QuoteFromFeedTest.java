/*
 * Checks that bid, ask and last prices set on a contract's market data are what QuoteWait reports
 * as present, what the regular top-view quote returns, and what LastSum measures for a row whose
 * snapshot is that contract.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;

/** The prices the feed writes into a contract's market data are the quote that page rows and order tickets read. */
class QuoteFromFeedTest {

    @Test
    void thePricesTheFeedWritesAreTheQuoteRowsAndTicketsRead() {
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setSymbol("IBM");
        MarketData md = contract.getMarketData();
        // Clearing the top data first gives the false BID check its meaning: no price is present
        // before the sets below.
        md.clearTopData();
        QuoteWait quotes = new QuoteWait(contract);
        assertFalse(quotes.hasData(PriceType.BID));

        md.setBidPrice(10.5);
        md.setAskPrice(10.6);
        md.setLastPrice(10.55);
        assertTrue(quotes.hasData(PriceType.BID));
        assertTrue(quotes.hasData(PriceType.ASK));
        assertTrue(quotes.hasData(PriceType.LAST));
        assertEquals(10.5, md.getQuote(TopView.REGULAR).getBid(), 0);
        assertEquals(10.6, md.getQuote(TopView.REGULAR).getAsk(), 0);
        // The anonymous row hands LastSum this same contract, so it reads the market data filled
        // above.
        RowContext row = new PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
        assertEquals(10.55, new LastSum().measure(row), 0);
    }
}
