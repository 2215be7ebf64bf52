package obtator.jutils;

/**
 * OvernightActivity interface is intended as a convention for classes that
 * should be run when the day changes.  Objects register by adding themselves 
 * to the active DayTracker's list of OvernightActivities via 
 * <code>DayTracker.addActivity(OvernightActivity)</code>.
 * 
 * @see DayTracker
 */
public interface OvernightActivity {
    /**
     * Run at the start of each new day.
     * 
     * @param date the day that was reached.
     */
    public void runOvernight(CalendarDay date);
}
