package feature.dividends;

/**
 * When run, reports a failed schedule query to its callback through onFailure.
 */
class FailureTask implements Runnable
{
    final ScheduleCallbackBase callback;
    final ScheduleOwner source;

    FailureTask(ScheduleOwner source, ScheduleCallbackBase callback)
    {
        this.source = source;
        this.callback = callback;
    }

    public void run()
    {
        callback.onFailure();
    }
}
