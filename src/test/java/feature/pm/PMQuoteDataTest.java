/*
 * Checks PMQuoteData's quote getters and PmData's ordering helpers on values set directly, with no
 * feed involved.
 */
package feature.pm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PMQuoteDataTest {

    @Test
    void competitiveQuoteFollowsTheSortDirectionAndNeedsAQuote() {
        PMQuoteData data = new PMQuoteData();
        // Before any quote is set, the getters are expected to give null.
        assertNull(data.getCompetitiveBid(null));
        assertNull(data.getCompetitiveQuote(null, true));
        data.setBondaBid(99.5, 10);
        data.setBondaAsk(100.25, 20);
        // false gives the bid, 99.5, and true gives the ask, 100.25.
        assertEquals("99.5", data.getCompetitiveQuote(null, false));
        assertEquals("100.25", data.getCompetitiveQuote(null, true));
        assertEquals(Long.valueOf(20), data.getBondaAskSize(null));
        assertNull(data.getTomsAskPrice(null));
    }

    @Test
    void rowsWithoutAPriceSortLastInEitherDirection() {
        assertTrue(PmData.compare(1, 2, true) < 0);
        assertTrue(PmData.compare(1, 2, false) > 0);
        // NaN stands for a missing price. It sorts after a number in either direction, and two NaN
        // compare as equal.
        assertTrue(PmData.compare(Double.NaN, 2, true) > 0);
        assertTrue(PmData.compare(Double.NaN, 2, false) > 0);
        assertEquals(0, PmData.compare(Double.NaN, Double.NaN, true));
        assertEquals(0, PmData.compareBid(null, null, true));
    }
}
