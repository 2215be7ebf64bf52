package feature.dividends;

public class ScheduleRequest
{
}
