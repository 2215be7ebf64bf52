package feature.dividends;

public class UnderlyingSchedule extends DividendSchedule
{
}
