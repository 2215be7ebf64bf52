/*
 * Builds two calendar axes with a point on day 0 and a point on day 4. It merges the second into
 * the first, then adds a point on day 2. The test checks that the day list keeps consecutive day
 * starts in date order.
 */
package com.ib.chart.charting.axis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import chart.settings.ChartWindowConfig;

/** The calendar axis keeps its days in date order. */
class TradingCalendarAxisTest {

    private static final long DAY = 86400000L;

    @Test
    void aDayBetweenMergedDaysIsInsertedInDateOrder() {
        TradingCalendarAxis axis = new TradingCalendarAxis(false, 60000L, 0L, false, new ChartWindowConfig());
        TradingCalendarAxis later = new TradingCalendarAxis(false, 60000L, 0L, false, new ChartWindowConfig());
        // The base date is 20000 whole days after the epoch. Each point is placed 36000000 ms,
        // which is 10 hours, into its day.
        long first = 20000 * DAY;
        axis.addPoint(first + 36000000L, "k");
        later.addPoint(first + 4 * DAY + 36000000L, "k");
        axis.mergeFrom(later);

        axis.addPoint(first + 2 * DAY + 36000000L, "k");

        // Five consecutive day starts, from first to first plus four days, are expected, so days
        // with no point are listed too.
        for (int i = 0; i < 5; i++)
            assertEquals(first + i * DAY, axis.days.get(i).getDayStart());
    }
}
