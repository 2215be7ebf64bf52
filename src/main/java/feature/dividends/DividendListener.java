package feature.dividends;

public interface DividendListener
{
    /**
     * Called with the schedule whose contents changed.
     */
    void onScheduleUpdated(DividendSchedule ds);
}
