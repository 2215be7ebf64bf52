package feature.dividends;

/** Receives a requested dividend package, or learns that it could not be had. */
public interface ScheduleCallbackBase
{
    void onSchedule(DividendPackage dp);

    void onFailure();
}
