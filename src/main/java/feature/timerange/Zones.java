package feature.timerange;

import java.util.TimeZone;
import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.DateCalendar;
import jutils.DebugLog;
import jutils.StringUtils;

import obtator.jutils.DayTracker;
import obtator.jutils.TimeZoneLookup;

/**
 * the zones class retrieves timeranges for the regular week and time zone
 * along with any 'override' ranges for specific days.
 *
 */
public class Zones {

    public TimeZone getZone() {
        return zone;
    }

    public static final TimeZone DEFAULT_ZONE = TimeZoneLookup.findTimeZone("EST");

    /**
     * Slot = day + 1, so day -1 maps to 0 and maxDay 34 maps to 35, the last of the 36 slots.
     */
    private static int toSlotIndex(int day) {
        // day -1 is kept in slot 0
        return day + 1;
    }

    /**
     * constructor that builds an empty set for every slot
     */
    public Zones() {
        // The 36 slots cover day offsets -1 through 34; each starts as an empty set so later code
        // never meets a null slot.
        slots = new OverrideSet[windowDays];

        for (int i = 0; i < slots.length; ++i) {
            slots[i] = new OverrideSet();
        }
    }

    public void addSession(String begin, String end, int date, boolean isCancel) {
        int delta = 0;

        // compute the delta in days between the base date and the desired date
        if (date <= 20000107) {
            // Example: 20000103 has weekdayIndex 2; with a current day-of-week of 5, delta is -3.
            delta = weekdayIndex(date) - dayOfWeek(getZone());
        } else {
            delta = daysBetween(date, getZone());
        }

        // A missing begin or end time adds nothing.
        if (!StringUtils.isNotEmpty(begin)) {
            return;
        } else if (!StringUtils.isNotEmpty(end)) {
            return;
        } else if (date <= 20000107) {

            // repeat the weekly session for every week in the slot range
            for (int baseWeek = -7; baseWeek <= windowDays - 1; baseWeek += 7) {
                int pos = baseWeek + delta;
                if ( pos < minDay || pos > maxDay) {
                    continue;
                }
                CancellableSession session = new CancellableSession(
                        new TimeRange(getZone(), pos, begin, end), isCancel);
                slots[toSlotIndex(pos)].add(session);
            }

        } else if (delta < minDay || delta > maxDay) {
            // date outside of slot range
            return;
        } else {
            CancellableSession session = new CancellableSession(
                    new TimeRange(getZone(), delta,
                            begin, end), isCancel);
            // A later dated session for the same day replaces the earlier override.
            slots[toSlotIndex(delta)].setOverride(session);
        }
    }

    private int dayOfWeek(TimeZone zone) {
        DateCalendar cal = new DateCalendar();
        cal.setTimeZone(zone);
        return cal.get(DateCalendar.DAY_OF_WEEK);
    }

    /**
     * build up sessions for the slots
     */
    public SessionList[] buildSessions() {
        // One list per slot except the last, because day i also reads slot i+1: 36 slots give 35
        // lists.
        SessionList[] result = new SessionList[slots.length  - 1];

        for (int i = 0; i < result.length; ++i) {
            result[i] = new SessionList();
            OverrideSet thisSlot = slots[i];
            OverrideSet nextSlot = slots[i+1];

            CancellableSession[] thisList = thisSlot.toEntryArray();
            CancellableSession[] nextList = nextSlot.toEntryArray();

            // an override on the next slot replaces everything else,
            // it is only applied when it is a cancellation
            if (nextSlot.hasOverride()) {
                // A non-cancelling override on the next slot leaves result[i] empty.
                if (CancellableSession.isCancelled(nextSlot.override)) {
                    result[i].restrictTo(nextSlot.getOverride());
                }
            } else {
                if (thisSlot.hasOverride()) {
                    // if this slot has an override, we use
                    // the override for the day unless it is cancelled
                    if (!CancellableSession.isCancelled(thisSlot.override)) {
                        result[i].restrictTo(thisSlot.getOverride());
                    }
                } else {
                    int weekStart = 0;

                    // skip everything up to the last cancelled session
                    for (int j = 0; j < thisList.length; ++j) {
                        if (CancellableSession.isCancelled(thisList[j])) {
                            weekStart = j+1;
                        }
                    }

                    // apply the remaining sessions that are not instant
                    for (int j = weekStart; j < thisList.length; ++j) {
                        if (!CancellableSession.getSession(thisList[j]).isInstant()) {
                            result[i].restrictTo(CancellableSession.getSession(thisList[j]));
                        }
                    }
                }

                // find the last cancelled session of the next slot
                int concreteEnd = -1;
                for (int j = nextList.length - 1; j >= 0; --j) {
                    if (CancellableSession.isCancelled(nextList[j])) {
                        concreteEnd = j;
                        break;
                    }
                }

                // Next-slot sessions up to and including its last cancelled one also restrict this
                // day; with none cancelled, concreteEnd stays -1 and none apply.
                for (int k = 0; k <= concreteEnd; ++k) {
                    result[i].restrictTo(CancellableSession.getSession(nextList[k]));
                }
            }

            DebugLog.log(ChartLogWriter.DebugArea.LIQUID, Level.FINER,
                    i, new Object[]{thisSlot, nextSlot, result[i]});
        }

        return result;
    }


    public void setZone(String zoneName) {
        TimeZone zone = null;

        if (StringUtils.isNotEmpty(zoneName)) {
            zone = TimeZoneLookup.findTimeZone(zoneName);
        }

        // Empty or unknown names fall back to DEFAULT_ZONE, so zone is never null.
        if (zone == null) {
            zone = DEFAULT_ZONE;
        }

        this.zone = zone;
    }

    private static int daysBetween(int date, TimeZone zone) {
        DateCalendar target = DateCalendar.parseInZone(String.valueOf(date), zone);
        DateCalendar today = new DateCalendar();
        today.setTimeZone(zone);
        // Counted from the start of today in the zone, so tomorrow is 1 at any time of day.
        today = DateCalendar.parseInZone(today.getDateString(), zone);

        long todaySeconds = today.getEpochSeconds();
        long targetSeconds = target.getEpochSeconds();

        // Both are midnights; rounding keeps a 23 or 25 hour day across a daylight change whole.
        int days = (int) Math.round((targetSeconds - todaySeconds) / 86400.0);
        return days;
    }

    private static int weekdayIndex(int date) {
        // 20000102 gives 1 up to 20000107 giving 6.
        int index = date - startDate;
        if (index == 0) {
            // the base date counts as day 7 of the week
            index = 7;
        }
        return index;
    }

    /**
     * These are evaluated once, when the class loads.
     */
    public static int currentDate = DayTracker.getDayOfWeek();
    public static DateCalendar today =
            DateCalendar.parse(DayTracker.getYearMonthDayString());
    public static TimeZone systemZone = DateCalendar.current().getTimeZone();

    /**
     * number of days to check for a session
     */
    private static final int windowDays = 34 + 2;

    /**
     * minimum day offset
     */
    private static final int minDay = -1;

    /**
     * maximum day offset
     */
    private static final int maxDay = 34;

    /**
     * the start date to use for the base week
     */
    private static final int startDate = 20000101;

    /**
     * the end date to use for the base week
     */
    private static final int endDate = 20000107;

    private static final int sessionOffset = 5;
    private OverrideSet slots[];

    private TimeZone zone = DEFAULT_ZONE;

}
