/*
 * Checks Expiry as a calendar day: parsing and writing yyyyMMdd text, comparison that ignores the
 * time of day, and the count of days to expiry. Bad text throws ParseException, and isUnset is
 * true for null.
 */
package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class ExpiryTest {

    @Test
    void readsAndWritesItsDayAndRejectsBadText() throws Exception {
        Expiry e = new Expiry("20240119");
        assertEquals("20240119", e.getDateString());
        assertEquals("2024-01-19", e.toDateString());
        assertEquals("20240119", new Expiry(e.getDateString()).getValue());
        // Month 13 and day 40 are out of range, so parsing must fail rather than roll over.
        assertThrows(ParseException.class, () -> new Expiry("20241340"));
        assertThrows(ParseException.class, () -> new Expiry(""));
        assertTrue(Expiry.isUnset(null));
        assertTrue(Expiry.isUnset("00000000"));
        assertFalse(Expiry.isUnset("20240119"));
    }

    @Test
    void comparesByDayIgnoringTheTime() throws Exception {
        Expiry jan19 = new Expiry("20240119");
        GregorianCalendar lateOnJan19 = new GregorianCalendar(2024, Calendar.JANUARY, 19, 23, 59);
        // Built from a calendar late in the day, the expiry still equals the one parsed from that
        // day's text.
        assertEquals(jan19, new Expiry(lateOnJan19));
        assertTrue(new Expiry("20240120").isLaterThan(jan19));
        assertTrue(jan19.isBefore(new Expiry("20240120")));
        // A time later on the same day is not before the expiry, while a time late the day before
        // is.
        assertFalse(jan19.isAfter(lateOnJan19));
        assertTrue(jan19.isAfter(new GregorianCalendar(2024, Calendar.JANUARY, 18, 23, 0)));
        // Thirty-one days, the length of the first month.
        assertEquals(31, Expiry.daysBetween(new GregorianCalendar(2024, Calendar.JANUARY, 19),
                new GregorianCalendar(2024, Calendar.FEBRUARY, 19)));
    }

    @Test
    void daysToExpiryCountsTodayAsTheFirstDay() {
        // Today plus nine days gives 10 days to expiry because today counts as the first day, and
        // today itself gives 1.
        GregorianCalendar inTen = MarketDate.today();
        inTen.add(Calendar.DAY_OF_MONTH, 9);
        assertEquals(10, new Expiry(inTen).daysToExpiry());
        assertEquals(1, new Expiry(MarketDate.today()).daysToExpiry());
    }
}
