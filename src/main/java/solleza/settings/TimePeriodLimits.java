package solleza.settings;

public class TimePeriodLimits
{
}
