package feature.dividends;

/**
 * When run, hands its callback the package that ScheduleOwner.packageOf returns for the source,
 * looked up at that moment.
 */
class ScheduleTask implements Runnable
{
    final ScheduleCallbackBase callback;
    final ScheduleOwner source;

    ScheduleTask(ScheduleOwner source, ScheduleCallbackBase callback)
    {
        this.source = source;
        this.callback = callback;
    }

    public void run()
    {
        callback.onSchedule(ScheduleOwner.packageOf(source));
    }
}
