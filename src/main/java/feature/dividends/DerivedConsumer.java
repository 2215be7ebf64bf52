package feature.dividends;

/** Receives the schedule derived for a request. */
public interface DerivedConsumer
{
    void onDerivedSchedule(DerivedSchedule schedule);
}
