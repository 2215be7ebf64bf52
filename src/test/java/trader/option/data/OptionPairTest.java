/*
 * Unit checks of OptionPair's ordering, symbol, group label and equality. The pairs are built from
 * bare Contract2 objects with only id, symbol, expiry and strike set, so no context or session is
 * needed.
 */
package trader.option.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import jclient.Contract2;

/** The option chain's rows: the order the chain lists them in, and loading the same pair twice. */
class OptionPairTest {
    private static Contract2 option(int conid, String symbol, String expiry, double strike) {
        Contract2 c = new Contract2();
        c.setConid(conid);
        c.setSymbol(symbol);
        c.setExpiry(expiry);
        c.setStrike(strike);
        return c;
    }

    @Test
    void sortsBySymbolThenExpiryThenStrikeAndUsesThePutWhenThereIsNoCall() {
        // Call and put of each pair share symbol, expiry and strike; only their ids differ.
        OptionPair ibmLate = new OptionPair(option(1, "IBM", "20240719", 100), option(2, "IBM", "20240719", 100));
        OptionPair ibmHigh = new OptionPair(option(3, "IBM", "20240621", 110), option(4, "IBM", "20240621", 110));
        OptionPair ibmLow = new OptionPair(option(5, "IBM", "20240621", 90), option(6, "IBM", "20240621", 90));
        // Contract2.NONE stands in the call slot, so symbol and label must come from the put.
        OptionPair aaplPutOnly = new OptionPair(Contract2.NONE, option(7, "AAPL", "20241220", 200));

        List<OptionPair> pairs = new ArrayList<OptionPair>(Arrays.asList(ibmLate, ibmHigh, aaplPutOnly, ibmLow));
        Collections.sort(pairs);

        // AAPL sorts before IBM; within IBM, 20240621 comes before 20240719, and 90 before 110.
        // ibmLate therefore sorts last despite its middle strike of 100.
        assertEquals(Arrays.asList(aaplPutOnly, ibmLow, ibmHigh, ibmLate), pairs);
        assertEquals("AAPL", aaplPutOnly.getSymbol());
        assertEquals(aaplPutOnly.getPut(), aaplPutOnly.getGroupLabel());
        // With neither side set, the symbol is empty rather than null.
        assertEquals("", new OptionPair(Contract2.NONE, Contract2.NONE).getSymbol());
    }

    @Test
    void theSameCallAndPutLoadedAgainIsOneRow() {
        Set<OptionPair> rows = new HashSet<OptionPair>();
        rows.add(new OptionPair(option(1, "IBM", "20240621", 100), option(2, "IBM", "20240621", 100)));
        rows.add(new OptionPair(option(1, "IBM", "20240621", 100), option(2, "IBM", "20240621", 100)));
        rows.add(new OptionPair(option(1, "IBM", "20240621", 100), Contract2.NONE));

        // The two identical pairs collapse into one element, and the call-only pair stays
        // separate, giving 2.
        assertEquals(2, rows.size());
        // The same contract on the call side and on the put side gives unequal pairs, so the side
        // counts.
        assertNotEquals(new OptionPair(option(1, "IBM", "20240621", 100), Contract2.NONE),
                new OptionPair(Contract2.NONE, option(1, "IBM", "20240621", 100)));
    }
}
