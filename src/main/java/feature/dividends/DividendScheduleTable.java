package feature.dividends;

public class DividendScheduleTable
{
}
