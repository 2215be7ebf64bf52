package feature.dividends;

public class ScheduleOwner
{
}
