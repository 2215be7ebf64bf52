package feature.dividends;

public interface ScheduleCallbackBase
{
}
