/*
 * Overnight activity that resets the held tracker's day values to the date each run receives.
 */
package obtator.jutils;

class DayChangeRelay implements OvernightActivity {
    final DayTracker tracker;
    DayChangeRelay(DayTracker tracker) {
        this.tracker = tracker;
    }
    public void runOvernight(CalendarDay date) {
        DayTracker.initDayFor(tracker, date);
    }
}
