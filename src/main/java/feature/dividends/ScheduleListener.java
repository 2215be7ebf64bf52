package feature.dividends;

public interface ScheduleListener
{
}
