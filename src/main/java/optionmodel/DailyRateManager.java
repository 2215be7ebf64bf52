package optionmodel;

public class DailyRateManager
{
}
