/*
 * Checks how an option's tick data turns raw ticks into display texts. These are put/call and
 * call/put ratios of volume and of open interest to two decimals, the option volume change, and
 * the volatility change. Each text checked here is null until the ticks it needs have come.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class OptionTickDataTest {

    @Test
    void ratiosAndVolatilityChangeShowOnlyOnceTheirTicksCame() {
        OptionTickData ticks = new Contract2().getTickData();

        ticks.setCallVolume(300);
        // Only the call volume is known, so there is no ratio yet.
        assertNull(ticks.getPutCallVolume());
        ticks.setPutVolume(0);
        // Put volume 0 gives put/call 0/300 = 0.00, but call/put 300/0 stays null.
        assertNull(ticks.getCallPutVolume());
        assertEquals("0.00", ticks.getPutCallVolume());
        ticks.setPutVolume(150);
        // 300/150 = 2.00 and 150/300 = 0.50.
        assertEquals("2.00", ticks.getCallPutVolume());
        assertEquals("0.50", ticks.getPutCallVolume());

        ticks.setCallOpenInterest(1000);
        ticks.setPutOpenInterest(4000);
        // 4000/1000 = 4.00 and 1000/4000 = 0.25.
        assertEquals("4.00", ticks.getPutCallOpenInterest());
        assertEquals("0.25", ticks.getCallPutOpenInterest());

        // Integer.MAX_VALUE is the raw value before any volume change tick, and its text is null.
        assertEquals(Integer.MAX_VALUE, ticks.getVolumeChangeRaw());
        assertNull(ticks.getOptionVolumeChange());
        ticks.setVolumeChange(-12);
        assertEquals("-12", ticks.getOptionVolumeChange());

        ticks.setImpliedVolume(0.25);
        // Double.MAX_VALUE likewise holds while no closing volatility is set, and the text is
        // null.
        assertEquals(Double.MAX_VALUE, ticks.getVolatilityChange());
        assertNull(ticks.getVolatilityChangeText(false));
        ticks.setClosingImpliedVolatility(0.20);
        ticks.setClosingModelVolatility(0.30);
        // 0.25 - 0.20 = 0.05: the change is the implied volume against the closing implied
        // volatility. It shows as +5.0%, and as -5.0% when true is passed.
        assertEquals(0.05, ticks.getVolatilityChange(), 1e-9);
        assertEquals("+5.0%", ticks.getVolatilityChangeText(false));
        assertEquals("-5.0%", ticks.getVolatilityChangeText(true));
        // With true the 30.0% set as closing model volatility comes back; with false the 20.0%
        // closing implied one does.
        assertEquals("30.0%", ticks.getClosingImpliedVolatility(true));
        assertEquals("20.0%", ticks.getClosingImpliedVolatility(false));
    }
}
