/*
 * Checks DateCalendar's parsing of date and timestamp texts in a given zone, their formatting and
 * day arithmetic, truncation to day and week, and the trading-day rule, by comparing the results
 * with the expected texts.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The date texts of the feeds, schedules and logs.
 */
class DateCalendarTest {
    @Test
    void parsesDatesAndRejectsOthers() {
        // A date-only text parsed in GMT comes out at midnight, and plusDays(-1) steps back into
        // the previous day.
        DateCalendar d = DateCalendar.parseInZone("20240105", TimeZone.getTimeZone("GMT"));
        assertEquals("20240105 00:00:00", d.toTimestamp());
        assertEquals("20240104", d.plusDays(-1).getDateString());
        DateCalendar t = DateCalendar.parseInZone("20240105 13:45:10", TimeZone.getTimeZone("GMT"));
        assertEquals("20240105 13:45:10", t.toTimestamp());
        // Text with dashes and a month of 13 both give null rather than an exception.
        assertNull(DateCalendar.parse("2024-01-05"));
        assertNull(DateCalendar.parse("20241305"));
        // A calendar of 0 milliseconds counts as not set.
        assertFalse(new DateCalendar(0).isSet());
    }

    @Test
    void truncatesToDayAndWeek() {
        DateCalendar d = DateCalendar.parse("20240110 15:30:00");
        // With false as the second argument, truncateToDay keeps the date and drops 15:30:00.
        long day = DateCalendar.truncateToDay(d.getTimeInMillis(), false);
        assertEquals("20240110 00:00:00", DateCalendar.format(day));
        Calendar week = Calendar.getInstance();
        // The week start must fall on the default Calendar's first day of the week and lie less
        // than 7 days before the day's start.
        week.setTimeInMillis(DateCalendar.truncateToWeek(d.getTimeInMillis()));
        assertEquals(week.getFirstDayOfWeek(), week.get(Calendar.DAY_OF_WEEK));
        assertTrue(week.getTimeInMillis() <= day && day - week.getTimeInMillis() < 7 * 86400000L);
    }

    @Test
    void weekendsAreNoTradingDays() {
        // A Saturday is not a trading day; the following Monday is.
        assertFalse(DateCalendar.parse("20240106").isTradingDay());
        assertTrue(DateCalendar.parse("20240108").isTradingDay());
        // The month key keeps the year and month digits and drops the day.
        assertEquals("202401", DateUtils.toMonthKey(DateCalendar.parse("20240131")));
    }
}
