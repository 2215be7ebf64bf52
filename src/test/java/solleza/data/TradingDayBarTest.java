/*
 * Checks two data types by their results. A Bar is one calendar day of the trading axis: it
 * collects open and close times from named sources, and some of those times are marked as
 * approximate and can be removed. A HighLowDataItem is one bar of a high/low series: it merges a
 * later bar into itself, and it can stand in for a gap by following its predecessor.
 */
package solleza.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Calendar days of the trading axis, and the bars of a high/low series.
 */
class TradingDayBarTest {

    /**
     * Milliseconds in a day; the day starts below are whole multiples of it.
     */
    private static final long DAY = 86400000L;

    @Test
    void daysCollectOpensAndClosesPerSource() {
        long day = 100 * DAY;
        // Five seconds into day 100; the bar rounds down to that day's start.
        Bar bar = new Bar(day + 5000);
        assertEquals(day, bar.getDayStart());
        assertFalse(bar.isTradingDay());
        // With no times recorded yet, open and close read as Long.MAX_VALUE, the unset value.
        assertEquals(Long.MAX_VALUE, bar.getOpen());
        assertEquals(Long.MAX_VALUE, bar.getClose());

        bar.addOpen("A", day + 3600000, false);
        bar.addClose("A", day + 7200000, false);
        // The true flag marks B's times as approximate calendar times, the ones clearApproximation
        // removes further down.
        bar.addOpen("B", day + 1800000, true);
        bar.addClose("B", day + 9000000, true);
        assertTrue(bar.isTradingDay());
        // With no source chosen, B's times are the ones reported: its open at 1800000 is before
        // A's 3600000, and its close at 9000000 is after A's 7200000.
        assertEquals(day + 1800000, bar.getOpen());
        assertEquals(day + 9000000, bar.getClose());
        // a chosen source reports only its own times
        bar.setSource("A");
        assertEquals(day + 3600000, bar.getOpen());
        // Setting null goes back to reporting across all sources.
        bar.setSource(null);

        bar.setApproximate(true);
        // A day marked approximate does not count as complete.
        assertFalse(bar.isComplete());
        // Copied while B's times are still present, so the last assertion can show that clearing
        // the original leaves the copy alone.
        Bar copy = bar.copy();
        bar.clearApproximation();
        assertFalse(bar.isApproximate());
        assertTrue(bar.isComplete());
        // the calendar times are gone, the data times stay
        assertEquals(day + 3600000, bar.getOpen());
        assertEquals(day + 7200000, bar.getClose());
        // the copy kept its own times
        assertEquals(day + 1800000, copy.getOpen());
    }

    @Test
    void daysOrderByTheirStart() {
        List days = new ArrayList();
        days.add(new Bar(3 * DAY));
        days.add(new Bar(1 * DAY + 10));
        days.add(new Bar(2 * DAY));
        Collections.sort(days);
        assertEquals(1 * DAY, ((Bar) days.get(0)).getDayStart());
        // The search compares by day start, so a bar 999 ms into day 2 finds the day-2 bar at
        // index 1 of the sorted [1, 2, 3].
        assertEquals(1, Collections.binarySearch(days, new Bar(2 * DAY + 999)));
        // The day start rounds toward negative infinity: -1 ms falls in the day that starts at
        // -DAY, not in day 0.
        assertEquals(new Bar(-1).getDayStart(), -DAY);
    }

    @Test
    void itemsMergeAndFollowTheirPredecessor() {
        // A bar with high 12, low 9, open 10, close 11, volume 100, count 2 and average 10.5,
        // ending at 5000 ms and not closed; the later bar ends at 10000 ms and is closed.
        HighLowDataItem first = new HighLowDataItem(12, 9, 10, 11, 100L, 0, 2, 10.5, new Date(0), new Date(5000), new Date(5000), false, 5000L, 5000L, 1);
        HighLowDataItem later = new HighLowDataItem(13, 10, 11, 12.5, 300L, 0, 3, 12.0, new Date(0), new Date(10000), new Date(10000), true, 5000L, 5000L, 1);
        // Merging keeps first's open and low, takes the higher high, takes later's close, closed
        // flag and time, and sums volume and count (100 + 300, 2 + 3).
        first.merge(later);
        assertEquals(13, first.getHigh(), 0);
        assertEquals(9, first.getLow(), 0);
        assertEquals(10, first.getOpen(), 0);
        assertEquals(12.5, first.getClose(), 0);
        assertEquals(400L, first.getVolume());
        assertEquals(5, first.getCount());
        // the average price is weighted by volume: (10.5 * 100 + 12 * 300) / 400
        assertEquals(11.625, first.getAveragePrice(), 1e-12);
        assertTrue(first.isClosed());
        assertEquals(10000L, first.getTimeMillis());

        // A bar spanning 10000 to 15000 ms that has no data of its own.
        HighLowDataItem gap = HighLowDataItem.placeholder(new Date(10000), new Date(15000));
        assertTrue(gap.isEmpty());
        // Once it has a predecessor, the gap reports data: both its open and its previous value
        // become first's close, 12.5.
        gap.setPrevious(first);
        assertFalse(gap.isEmpty());
        assertEquals(12.5, gap.getOpen(), 0);
        assertEquals(12.5, gap.getPreviousValue(), 0);
        // first orders before the gap that follows it.
        assertTrue(first.compareTo(gap) < 0);
    }
}
