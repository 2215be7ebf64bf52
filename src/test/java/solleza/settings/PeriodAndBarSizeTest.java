/*
 * Checks how time periods and bar sizes round-trip through text and map to and from legacy numeric
 * ids. It also covers how periods compare by length and count whole units, and how bar sizes are
 * clamped, rounded to listed sizes and limited to what a period supports. Listed constants are
 * checked with assertSame, so parsing a listed value must give back that very constant rather than
 * an equal copy.
 */
package solleza.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solleza.data.TickUnitType;

import org.junit.jupiter.api.Test;

/**
 * Time periods and bar sizes as charts store, parse and offer them.
 */
class PeriodAndBarSizeTest {

    @Test
    void periodsParseWhatTheyWrite() {
        assertSame(TimePeriods.TWO_DAYS, TimePeriod.parse(TimePeriods.TWO_DAYS.toString()));
        assertSame(TimePeriods.ONE_WEEK, TimePeriod.parse("1 W"));
        // A value that is not listed is built anew and compared by equality; the space between
        // count and unit is optional.
        assertEquals(TimePeriod.of(7, TickUnitType.DAY), TimePeriod.parse("7D"));
        // A missing count, an unknown unit and a zero count all give null.
        assertNull(TimePeriod.parse("D"));
        assertNull(TimePeriod.parse("3 parsecs"));
        assertNull(TimePeriod.parse("0 D"));
        // the legacy id of a listed period leads back to it; unknown ids give one day
        assertSame(TimePeriods.SIX_MONTHS, LegacyTimePeriods.fromId(TimePeriods.SIX_MONTHS.getLegacyId()));
        assertSame(TimePeriods.ONE_DAY, LegacyTimePeriods.fromId(999));
        // A period outside the listed set has no legacy id and reports -1.
        assertEquals(-1, TimePeriod.of(9, TickUnitType.DAY).getLegacyId());
    }

    @Test
    void periodsCompareAndCount() {
        assertTrue(TimePeriods.ONE_WEEK.compare(TimePeriods.TWO_DAYS) > 0);
        // compare looks only at length, so the listed week and a built seven-day period compare
        // equal.
        assertEquals(0, TimePeriods.ONE_WEEK.compare(TimePeriod.of(7, TickUnitType.DAY)));
        assertEquals(7, TimePeriods.ONE_WEEK.count(PeriodUnit.DAY));
        // count takes whole units only, so four hours hold 0 days.
        assertEquals(0, TimePeriods.FOUR_HOURS.count(PeriodUnit.DAY));
        // For one week the available period is two weeks.
        assertEquals(TimePeriod.of(2, TickUnitType.WEEK), TimePeriods.ONE_WEEK.getAvailablePeriod());
        // null counts as undefined, and so does OTHER.
        assertTrue(TimePeriod.isUndefined(null));
        assertTrue(TimePeriod.isUndefined(TimePeriod.OTHER));
        assertFalse(TimePeriod.isUndefined(TimePeriods.ONE_DAY));
        // CUSTOM is both restricted and transient, while a listed period such as one day is not
        // restricted.
        assertTrue(TimePeriod.isRestricted(TimePeriod.CUSTOM));
        assertFalse(TimePeriod.isRestricted(TimePeriods.ONE_DAY));
        assertTrue(TimePeriodUtils.isTransient(TimePeriod.CUSTOM));
    }

    @Test
    void unitsFindTheirPeriods() {
        // Unit names match by abbreviation or by word, and lower case is accepted.
        assertSame(TickUnitType.DAY, TickUnitType.fromName("D"));
        assertSame(TickUnitType.WEEK, TickUnitType.fromName("week"));
        assertNull(TickUnitType.fromName("fortnight"));
        // Units compare by size, finest first.
        assertTrue(TickUnitType.MINUTE.compare(TickUnitType.HOUR) < 0);
        // 3 days in minutes is counted in days, the coarsest unit that fits
        assertEquals(TimePeriod.of(3, TickUnitType.DAY), TickUnitType.MINUTE.periodFor(3 * 86400000L));
        // less than one unit still gives one unit of the data's own unit
        assertEquals(TimePeriod.of(1, TickUnitType.DAY), TickUnitType.DAY.periodFor(1000L));
    }

    @Test
    void barSizesParseClampAndFitPeriods() {
        assertSame(BarSizes.FIVE_MINUTES, BarSizes.parse("5 mins"));
        // Sixty minutes resolves to the listed hourly size, so a text naming a listed duration in
        // other units still gives that constant.
        assertSame(BarSizes.HOURLY, BarSizes.parse("60 min"));
        BarSize odd = BarSizes.parse("7 min");
        // An unlisted size is built anew; its duration is in seconds, 7 × 60 = 420, and it is not
        // marked original.
        assertEquals(420, odd.getDuration());
        assertFalse(odd.isOriginal());
        assertNull(BarSizes.parse("five minutes"));
        // clamp raises a size below the minimum to the minimum, lowers one above the maximum to
        // the maximum, and turns null into the minimum.
        assertSame(BarSizes.ONE_MINUTE, BarSizes.clamp(BarSizes.ONE_SECOND, BarSizes.ONE_MINUTE, BarSizes.DAILY));
        assertSame(BarSizes.DAILY, BarSizes.clamp(BarSizes.WEEKLY, BarSizes.ONE_MINUTE, BarSizes.DAILY));
        assertSame(BarSizes.ONE_MINUTE, BarSizes.clamp(null, BarSizes.ONE_MINUTE, BarSizes.DAILY));
        // 301 seconds is one past five minutes' 300, so the result is ten minutes, not five.
        assertSame(BarSizes.TEN_MINUTES, BarSizes.forDuration(301));
        // The range from one minute to three minutes holds three sizes.
        assertEquals(3, BarSizes.range(BarSizes.ONE_MINUTE, BarSizes.THREE_MINUTES).size());
        // a day offers bars from 1 minute (at most 2000 bars) up to 12 hours (at least 2 bars)
        assertSame(BarSizes.ONE_MINUTE, TimePeriods.ONE_DAY.getMinBarSize());
        assertTrue(TimePeriods.ONE_DAY.supports(BarSizes.FIVE_MINUTES));
        // Daily gives one bar in a day, below the 2 needed; one second gives 86400 bars, above the
        // 2000 allowed; one minute gives 1440, which fits.
        assertFalse(TimePeriods.ONE_DAY.supports(BarSizes.DAILY));
        assertFalse(TimePeriods.ONE_DAY.supports(BarSizes.ONE_SECOND));
        // bar size ids resolve as how to show values
        assertSame(BarSizes.FIVE_MINUTES, HowToShowTypes.fromId(BarSizes.FIVE_MINUTES.getId()));
        // The tick type's own id also resolves back to it.
        assertSame(HowToShowTypes.TICK, HowToShowTypes.fromId(HowToShowTypes.TICK.getId()));
    }
}
