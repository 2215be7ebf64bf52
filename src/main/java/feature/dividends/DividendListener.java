package feature.dividends;

/** Told when a derived schedule's payments changed. */
public interface DividendListener
{
    void scheduleChanged(DerivedSchedule schedule);
}
