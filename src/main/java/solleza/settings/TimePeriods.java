package solleza.settings;

public class TimePeriods
{
}
