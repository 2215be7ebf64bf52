/*
 * Builds sessions with Zones. Weekday sessions are added on the dates 20000101 to 20000107, and
 * one session is added on a real date a few days ahead. The tests read the resulting lists by
 * index and format them in the exchange's zone with describe. One test sets the JVM default zone
 * to USER_ZONE and restores it in finally. The daylight-saving test computes how many days away
 * the next New York transition is and builds a TimeRange just past it.
 */
package feature.timerange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The trading hours of the coming days, built from the weekly sessions and the sessions given for
 * one date.
 */
class ZonesTest {

    /** The exchange's zone and the user's: 25 hours apart, so their dates always differ. */
    private static final String ZONE = "Pacific/Pago_Pago";
    private static final String USER_ZONE = "Pacific/Kiritimati";

    /** The date the given number of days from today in the zone, as yyyyMMdd. */
    private static String dateIn(int days) {
        TimeZone tz = TimeZone.getTimeZone(ZONE);
        // Starts from now in the exchange's zone, so day 0 is today there, not in the JVM's
        // default zone.
        Calendar c = Calendar.getInstance(tz);
        c.add(Calendar.DATE, days);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(tz);
        return f.format(c.getTime());
    }

    /** The sessions of a day (list i is day i - 1), as "yyyyMMdd HHmm-HHmm" each. */
    private static String describe(SessionList list) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HHmm");
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) b.append(", ");
            // substring(9) drops the "yyyyMMdd " prefix from the end time: "20240105 1600" becomes
            // "1600", since a session's end shares its start's date.
            b.append(f.format(list.get(i).getStartDate().getTime())).append('-')
                    .append(f.format(list.get(i).getEndDate().getTime()).substring(9));
        }
        return b.toString();
    }

    @Test
    void aSessionGivenForADateReplacesTheWeeklyOneOnThatDateOnly() {
        TimeZone userZone = TimeZone.getDefault();
        // The default zone is changed to the user's, 25 hours from the exchange's, and restored in
        // finally even if an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone(USER_ZONE));
        try {
            sessionsOfTheExchangesDays();
        } finally {
            TimeZone.setDefault(userZone);
        }
    }

    private void sessionsOfTheExchangesDays() {
        Zones zones = new Zones();
        zones.setZone(ZONE);
        assertEquals(ZONE, zones.getZone().getID());
        // 20000101 to 20000107 stand for the weekdays: every day of the week trades 09:30-16:00
        for (int day = 20000101; day <= 20000107; day++)
            zones.addSession("0930", "1600", day, false);
        // A one-off session dated three days ahead in the exchange's zone.
        zones.addSession("1100", "1200", Integer.parseInt(dateIn(3)), false);

        SessionList[] days = zones.buildSessions();

        // With list i being day i - 1, days[4] is three days ahead, days[5] four days ahead and
        // days[2] tomorrow.
        assertEquals(dateIn(3) + " 1100-1200", describe(days[4]), "the date's own session, on that date");
        assertEquals(dateIn(4) + " 0930-1600", describe(days[5]), "the day after keeps the weekly session");
        assertEquals(dateIn(1) + " 0930-1600", describe(days[2]));
    }

    @Test
    void aOneHourBreakBetweenTwoSessionsOfADayStaysABreak() {
        Zones zones = new Zones();
        zones.setZone(ZONE);
        for (int day = 20000101; day <= 20000107; day++) {
            zones.addSession("0900", "1130", day, false);
            zones.addSession("1230", "1500", day, false);
        }
        // Two sessions on one day stay two entries, with 11:30 to 12:30 left as a gap.
        assertEquals(dateIn(1) + " 0900-1130, " + dateIn(1) + " 1230-1500", describe(zones.buildSessions()[2]));
    }

    @Test
    void aSessionSomeDaysAheadKeepsItsHoursAcrossADaylightSavingChange() {
        ZoneId zone = ZoneId.of("America/New_York");
        LocalDate change = zone.getRules().nextTransition(Instant.now()).getInstant().atZone(zone).toLocalDate();
        // Days from today until the date of New York's next transition, plus one, so the range's
        // day lies after the change.
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(zone), change) + 1;
        // The label must still read in local hours, 0930-1600, after the offset changes.
        assertEquals("0930-1600", new TimeRange(TimeZone.getTimeZone(zone), days, "0930", "1600").getCompactLabel());
    }

    @Test
    void aZoneNamedByItsDaylightNameIsFound() {
        Zones zones = new Zones();
        // The zone is named by its long daylight display name rather than an id;
        // getDisplayName(true, LONG) must give that name back.
        zones.setZone("Central European Summer Time");
        assertEquals("Central European Summer Time", zones.getZone().getDisplayName(true, TimeZone.LONG));
    }
}
