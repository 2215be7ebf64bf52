/*
 * Checks the option hedger's selection rules on bare SecDef options that carry only expiry, strike
 * and right, passed in lists to SymbolFilter, ExpirationSelector and StrikeSelector. The
 * expiration tests fix "now" at 20240110 so that every day distance is known. The strike tests
 * share three calls at 90, 100 and 110, listed out of order, so the expected pick cannot come from
 * list position alone.
 */
package feature.optionhedger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import jsecdef.SecDef;

/**
 * The rules the option hedger picks and filters by: the symbol filter of its tables, the
 * expiration and strike of the option to roll to or write.
 */
class OptionSelectionTest {

    /**
     * Expiry is yyyyMMdd text and right is 'C' or 'P'. Every other field keeps the default of a
     * new SecDef.
     */
    private static SecDef option(String expiry, double strike, char right) {
        SecDef def = new SecDef();
        def.setExpiry(expiry);
        def.setStrike(strike);
        def.setRight(right);
        return def;
    }

    /** As the rollover table sets it: an empty filter takes every symbol, else those starting with the text, in any case. */
    @Test
    void symbolFilterTakesSymbolsStartingWithTheTextInAnyCase() {
        SymbolFilter filter = new SymbolFilter();
        filter.setIgnoreCase(true);
        assertTrue(filter.matches("IBM"));
        // The test expects the surrounding spaces to be dropped, leaving the prefix "ib". With
        // case ignored that matches IBM but not SIBM, where "ib" is not at the start. A null
        // symbol is expected never to match.
        filter.setFilter(" ib ");
        assertTrue(filter.matches("IBM"));
        assertFalse(filter.matches("SIBM"));
        assertFalse(filter.matches(null));
    }

    @Nested
    class ExpirationRules {
        /**
         * From this day, 20240112 is 2 days away, 20240119 is 9 days away and 20240216 is 37 days
         * away.
         */
        private final Date now = parse("20240110");

        /**
         * Parses in the default time zone. The checked ParseException is wrapped so this can run
         * in a field initializer.
         */
        private Date parse(String day) {
            try {
                return new SimpleDateFormat("yyyyMMdd").parse(day);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Test
        void takesTheNearestExpirationAtLeastTheDaysAway() {
            SecDef tooSoon = option("20240112", 100, 'C');
            SecDef nearCall = option("20240119", 100, 'C');
            SecDef nearCall2 = option("20240119", 105, 'C');
            SecDef nearPut = option("20240119", 100, 'P');
            SecDef later = option("20240216", 100, 'C');
            List chain = Arrays.asList(later, tooSoon, nearCall, nearPut, nearCall2);
            // Here '1' is expected to keep only the 'C' options, dropping the put. With 5 as the
            // least days, 20240112 (2 days) is too soon and 20240119 (9 days) is nearer than
            // 20240216 (37 days). Both 20240119 calls come back in chain order, 100 before 105.
            List picked = new ExpirationSelector('1', ExpirationDuration.NEAREST, 5, Double.MAX_VALUE, null).select(chain, now);
            assertEquals(Arrays.asList(nearCall, nearCall2), picked);
        }

        @Test
        void mustComeAfterTheExpirationRolledFrom() {
            SecDef same = option("20240119", 100, 'P');
            SecDef next = option("20240216", 100, 'P');
            // Even with 0 as the least days, an expiry equal to the roll-from expiry in the last
            // argument is rejected, so only 20240216 is left.
            List picked = new ExpirationSelector('0', ExpirationDuration.NEAREST, 0, 100, "20240119").select(Arrays.asList(same, next), now);
            assertEquals(Arrays.asList(next), picked);
        }

        @Test
        void noChainOrNoMatchGivesNone() {
            // A null chain, and an expiry "bad" that cannot be parsed as a date, are both expected
            // to give an empty list rather than throw.
            ExpirationSelector selector = new ExpirationSelector('1', ExpirationDuration.NEAREST, 0, 0, null);
            assertTrue(selector.select(null, now).isEmpty());
            assertTrue(selector.select(Arrays.asList(option("bad", 1, 'C')), now).isEmpty());
        }
    }

    @Nested
    class StrikeRules {
        private final SecDef s90 = option("20240119", 90, 'C');
        private final SecDef s100 = option("20240119", 100, 'C');
        private final SecDef s110 = option("20240119", 110, 'C');
        /**
         * The order 110, 90, 100 means neither the first nor the last element is the right answer
         * in any strike test below.
         */
        private final List candidates = Arrays.asList(s110, s90, s100);

        @Test
        void givenPriceTakesThatVeryStrike() {
            // Given the price 100, the exact strike is picked. Given 95, which equals no strike
            // among 90, 100 and 110, the result is null rather than the nearest strike.
            assertSame(s100, new StrikeSelector(null, '1', 100, 10).select(candidates));
            assertNull(new StrikeSelector(null, '1', 95, 10).select(candidates));
        }

        @Test
        void callTakesLowestStrikeAtLeastThePercentAbove() {
            // 10 percent above 95 is 104.5: 110 is the lowest strike at least that high.
            assertSame(s110, new StrikeSelector(null, '1', Double.MAX_VALUE, 10).byPercent(candidates, 95));
            // Ten percent above 105 is 115.5, and no strike reaches it, so the result is null.
            assertNull(new StrikeSelector(null, '1', Double.MAX_VALUE, 10).byPercent(candidates, 105));
        }

        @Test
        void putTakesHighestStrikeAtLeastThePercentBelow() {
            // 10 percent below 105 is 94.5: 90 is the highest strike at most that high.
            assertSame(s90, new StrikeSelector(null, '0', Double.MAX_VALUE, 10).byPercent(candidates, 105));
        }

        @Test
        void withoutAMarketPriceNothingIsPicked() {
            // With Double.MAX_VALUE in the price slot for select, or a base of 0 for byPercent,
            // both are expected to give null rather than the lowest or highest strike.
            assertNull(new StrikeSelector(null, '1', Double.MAX_VALUE, 10).select(candidates));
            assertNull(new StrikeSelector(null, '1', Double.MAX_VALUE, 10).byPercent(candidates, 0));
        }
    }
}
