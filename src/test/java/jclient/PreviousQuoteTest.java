/*
 * Checks that a contract's previous quote is the bid and ask as they stood just before the latest
 * change of either price.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class PreviousQuoteTest {

    @Test
    void thePreviousQuoteIsTheBidAndAskBeforeTheLastChange() {
        Contract2 contract = new Contract2();
        MarketData md = contract.getMarketData();
        md.setBidPrice(99);
        // the first price replaces nothing that had come
        assertNull(contract.getPreviousQuote());

        // Setting the ask to 101 and then 102 leaves bid 99 and ask 101 as the previous quote.
        md.setAskPrice(101);
        md.setAskPrice(102);
        assertEquals(99, contract.getPreviousQuote().getBid(), 0);
        assertEquals(101, contract.getPreviousQuote().getAsk(), 0);

        // the same price again is no change
        md.setAskPrice(102);
        assertEquals(101, contract.getPreviousQuote().getAsk(), 0);

        // A change in the bid records the pair standing before it, 99 and 102.
        md.setBidPrice(100);
        assertEquals(99, contract.getPreviousQuote().getBid(), 0);
        assertEquals(102, contract.getPreviousQuote().getAsk(), 0);
    }
}
