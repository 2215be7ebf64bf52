/*
 * Checks that LogoffClock.parse ignores surrounding spaces, pads the hour to two digits, and reads
 * AM or PM in either case. A time with no suffix reports isAm true.
 */
package feature.configure.data_holders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Reading the session's log-off time from the settings text.
 */
class LogoffClockTest {

    @Test
    void readsTimeAndHalfOfDay() {
        LogoffClock pm = LogoffClock.parse("11:45 PM");
        assertEquals("11:45", pm.getTimeText());
        assertFalse(pm.isAm());

        LogoffClock am = LogoffClock.parse(" 9:05 am ");
        assertEquals("09:05", am.getTimeText());
        assertTrue(am.isAm());

        assertFalse(LogoffClock.parse("12:00 pm").isAm());

        // A 24-hour text without AM or PM keeps its digits as given.
        LogoffClock plain = LogoffClock.parse("23:30");
        assertEquals("23:30", plain.getTimeText());
        assertTrue(plain.isAm());
    }
}
