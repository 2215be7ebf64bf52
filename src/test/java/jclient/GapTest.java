/*
 * Checks the regular-view gap that MarketData computes as today's open minus yesterday's close.
 * Without a close, the value is Double.MAX_VALUE and formatting gives null. With open 105 and
 * close 100 the gap is +5 on a base of 100, and with open 95 it is -5, formatted with its minus
 * sign and no plus.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jclient.record.ChangeMode;

import org.junit.jupiter.api.Test;

class GapTest {

    @Test
    void theGapIsTodaysOpenAgainstYesterdaysCloseAndMissingWithoutEither() {
        MarketData md = new Contract2().getMarketData();
        md.setOpenPrice(105);
        assertEquals(Double.MAX_VALUE, md.getGap(TopView.REGULAR).getValue(), 0);
        assertNull(md.getGap(TopView.REGULAR).format(ChangeMode.ABSOLUTE));

        md.setYesterdayClose(100);
        PriceChange gap = md.getGap(TopView.REGULAR);
        assertEquals(5, gap.getValue(), 1e-9);
        assertEquals(100, gap.getBaseValue(), 0);
        // A change of 5 on a base of 100 is 5 percent, hence formatChange(5) for the percent mode.
        assertEquals(jutils.StringUtils.formatChange(5), gap.format(ChangeMode.PERCENT));
        assertEquals("+" + jutils.StringUtils.formatNumber(5), gap.format(ChangeMode.ABSOLUTE));

        md.setOpenPrice(95);
        assertEquals(-5, md.getGap(TopView.REGULAR).getValue(), 1e-9);
        assertEquals(jutils.StringUtils.formatNumber(-5), md.getGap(TopView.REGULAR).format(ChangeMode.ABSOLUTE));
    }
}
