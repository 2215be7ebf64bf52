package com.ib.chart.charting.axis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The trading timeline under the calendar axis: suppressed periods are left out of timeline values
 * and durations, both ways; open and close spans sort for pairing.
 */
class TradingAxisBaseTest {

    @Test
    void suppressedPeriodsAreLeftOutOfTheTimeline() {
        TradingAxisBase axis = new TradingAxisBase(60000L);
        axis.suppressPeriod(100000L, 200000L);
        axis.suppressPeriod(150000L, 300000L); // overlaps: merged into 100000..300000

        assertEquals(50000L, axis.toTimelineValue(50000L));
        assertEquals(100000L, axis.toTimelineValue(250000L)); // inside the gap: its start
        assertEquals(200000L, axis.toTimelineValue(400000L));
        assertEquals(350000L, axis.toMillisecond(150000L));
        assertEquals(3L, axis.tradingDuration(0L, 400000L)); // 200000 ms of trading in minutes

        assertFalse(axis.containsDomainValue(150000L));
        assertTrue(axis.containsDomainValue(300000L));
        assertTrue(axis.containsDomainRange(0L, 100000L));
        assertFalse(axis.containsDomainRange(0L, 150000L));

        // before the axis start the values count back from it
        axis.setAxisStart(500000L);
        assertEquals(-250000L, axis.toTimelineValue(50000L));
        assertEquals(50000L, axis.toMillisecond(-250000L));

        axis.dispose();
        assertEquals(-100000L, axis.toTimelineValue(400000L));
    }

    @Test
    void spansSortByTimeWithTheCloseBeforeAnOpenAtTheSameTime() {
        PeriodSpan open1 = new PeriodSpan(0L, 1000L, true);
        PeriodSpan close1 = new PeriodSpan(0L, 5000L, false);
        PeriodSpan open2 = new PeriodSpan(5000L, 5000L, true);
        List<PeriodSpan> spans = new ArrayList<>(List.of(open2, close1, open1));
        Collections.sort(spans);
        assertEquals(List.of(open1, close1, open2), spans);
    }
}
