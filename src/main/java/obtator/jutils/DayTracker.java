package obtator.jutils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import obtator.iserver.ServerInstance;

/**
 * DayTracker is responsible for invoking routines that need to run when a new
 * calendar day has been started. The class initializes useful data elements and
 * tracks day changes. When a new day is detected, the appropriate
 * <code>initDay</code> method is called. Any class wishing to be notified of 
 * this event (i.e., to <code>runOvernightActivities</code> at day change) may 
 * add itself to the tracker via the <code>addActivity</code> method.
 */
public class DayTracker {
    private final List overnightActivities = new ArrayList();
    /**
     * Date keys seen so far; it only grows, so it is what tells a new day from one already
     * handled.
     */
    private Set seenDays = new HashSet();
    
    /**
     * Zero means overnight activities have never run, which turns off the one-hour guard.
     */
    private long lastOvernightTime;

    private static final int ONE_HOUR_MS = 60 * 60 * 1000;

    // class data values and accessors 
    private static DayTracker instance;

    private int dayOfWeek;
    private int yearMonth;
    private int yearMonthDay;
    private String yearMonthDayString;
    private String todayKey;
    private CalendarDay todayCalendar;

    public DayTracker() {
        // Registered first so the tracker's own day values are refreshed as one of the overnight
        // activities.
        addActivity(new DayChangeRelay(this));
        initDay(new CalendarDay());
    }

    /**
     * Gets the current day of the week.
     *
     * @return int - the current day of the week
     * @see Calendar#DAY_OF_WEEK
     */
    public static int getDayOfWeek() {
        return getInstance().dayOfWeek;
    }

    /**
     * Gets the name of the current day of the week.
     *
     * @return String - the current day of the week
     * @see Calendar#DAY_OF_WEEK
     */
    public static String getDayOfWeekName() {
        return AppFlags.dayOfWeekName(getInstance().dayOfWeek);
    }

    /**
     * Gets today's date key, which names the day's log file.
     *
     * @return String - the key, e.g. "20240315"
     */
    public static String getDay() {
        return getTodayKey();
    }

    /**
     * Gets a key that uniquely identifies today's date.
     *
     * @return String - the key
     */
    public static String getTodayKey() {
        return getInstance().todayKey;
    }

    /**
     * Gets an integral value that describes the current year and month.
     * 
     * <p>The value is equal to <code>YYYYmm</code>, where YYYY is the current
     * year and mm is the current month. Months are one based such that
     * January maps to 1, December to 12, etc.
     *
     * @return int - the value
     */
    public static int getYearMonth() {
        return getInstance().yearMonth;
    }

    /**
     * Gets an integral value that is equivalent to the current date.
     *
     * @return the integral version of the yearMonthDayString value.
     */
    public static int getYearMonthDay() {
        return getInstance().yearMonthDay;
    }

    /**
     * Gets an String that uniquely identifies a date.
     * 
     * <p>The value is equal to <code>YYYYmmDD</code>, where YYYY is the current
     * year and mm is the current month and DD is the date. Months are one 
     * based such that January maps to 1, December to 12, etc.
     *
     * @return the value.
     */
    public static String getYearMonthDayString() {
        return getInstance().yearMonthDayString;
    }

    /**
     * Gets the <code>CalendarDay</code> for the current day.
     *
     * @return the CalendarDay.
     */
    public static CalendarDay getTodayCalendar() {
        return getInstance().todayCalendar;
    }

    /**
     * Gets the DayTracker instance.
     * 
     * @return the instance.
     */
    public static DayTracker getInstance() {
        // The server's tracker takes precedence; the lazy static one is a fallback and is created
        // without synchronization.
        DayTracker tracker = ServerInstance.getBridge().getSettings(); 
        if (tracker != null) {
            return tracker;
        }
        if (instance == null) {
            instance = new DayTracker();
        }
        return instance;
    }

    /**
     * Removes all <code>OvernightActivities</code> from the tracker.
     */
    public void clearActivities() {
        overnightActivities.clear();
    }

    /**
     * Adds an activity that is to be run on day change events.
     * 
     * @param activity - the <code>OvernightActivity</code>.
     * @return true if activity was added, false otherwise.
     */
    public boolean addActivity(OvernightActivity activity) {
        synchronized(overnightActivities) {
            return overnightActivities.add(activity);
        }
    }

    /**
     * Removes an activity that is to be run on day change events.
     *
     * @param activity - the <code>OvernightActivity</code>.
     * @return true if activity was removed, false otherwise.
     */
    public boolean removeActivity(OvernightActivity activity) {
        synchronized(overnightActivities) {
            return overnightActivities.remove(activity);
        }
    }

    /**
     * Refreshes every cached date value from one CalendarDay, so they always describe the same
     * day.
     */
    private void initDay(CalendarDay today) {
        dayOfWeek  = today.get(Calendar.DAY_OF_WEEK);

        int year   = today.get(Calendar.YEAR);
        int month  = today.get(Calendar.MONTH) + 1;  // correct for zero indexed month

        // For example, 15 March 2024 gives yearMonth 202403 and yearMonthDay 20240315.
        yearMonth = year * 100 + month;
        yearMonthDay = year * 10000 + month * 100 + today.get(Calendar.DATE);
        yearMonthDayString = String.valueOf(yearMonthDay);

        todayKey = today.getDateKey();

        // A copy truncated to midnight; milliseconds are not cleared.
        todayCalendar = new CalendarDay(today.getTimeInMillis());
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);

        AppLog.info("dayInit: new values: dayOfTheWeek: " + dayOfWeek + " ("
                 + AppFlags.dayOfWeekName(dayOfWeek) + "), YYYYMMofToday: " + yearMonth +
                 ", YYYYMMDDofToday: " + yearMonthDay);
    }

    /* runs overnight activities if last one completed more than 1 hour ago */ 
    private void runOvernightIfDue(CalendarDay today) {
        // The guard uses the absolute difference, so a clock moved backwards within the hour also
        // suppresses a run.
        if (lastOvernightTime != 0) {
            long now = System.currentTimeMillis();
            if (Math.abs(lastOvernightTime - now) < ONE_HOUR_MS) {
                AppLog.info("Running overnight activities skipped, last overning was processed less that hour ago");
                return;
            }
        }
        runOvernightActivities(today);
    }

    private void runOvernightActivities(CalendarDay today) {
        AppLog.info("Running overnight activities..., time: " + today);
        // Stamped before running, so a slow or failing activity still counts as a completed run.
        lastOvernightTime = System.currentTimeMillis();
        List tempList;
        synchronized(overnightActivities) {
            // Iterates a snapshot, so activities may add or remove themselves while running
            // without a ConcurrentModificationException.
            tempList = new ArrayList(overnightActivities);
        }
        for (Iterator iter = tempList.iterator(); iter.hasNext();) {
            OvernightActivity curActivity = (OvernightActivity) iter.next();
            try {
                curActivity.runOvernight(today);
            } catch (Exception e) {
                AppLog.error("Error running overnight activity: " + e, e);
            }
        }
        AppLog.info("Overnight activities completed, time: " + new CalendarDay().toString());
    }
    /* add date to list of seen days, check if day is crossed and initDay */
    public void onDateChanged(CalendarDay date) {
        String today = date.getDateKey();
        // A repeated date does nothing, so calling this on every tick is cheap.
        boolean contains = seenDays.contains(today);
        if (contains) return;
        seenDays.add(today);

        // The very first date seen only initializes values; overnight work needs a second,
        // distinct date.
        if (seenDays.size() > 1) {                      // day crossed
            // Date keys must parse as integers that order by date; a non-numeric key throws
            // NumberFormatException.
            int todayDate = Integer.parseInt(today);
            for (Iterator iterator = seenDays.iterator(); iterator.hasNext();) {
                // a date earlier than an already seen day is ignored
                if (todayDate < Integer.parseInt((String)iterator.next())) {
                    return;
                }
            }
            AppLog.info("Day cross detected: " + date
                    + ", starting overnight activities...");
            // Runs before initDay, so activities see the previous day's values until the relay
            // updates them.
            runOvernightIfDue(date);
        }
        initDay(date);
    }

    /**
     * Lets the relay reach the private initDay.
     */
    static void initDayFor(DayTracker tracker, CalendarDay date) {
        tracker.initDay(date);
    }

    /** The pattern of the date keys, e.g. "20240315". */
    public static String getDatePattern() {
        return "yyyyMMdd";
    }
}
