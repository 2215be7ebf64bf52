package solleza.settings;

public class TimePeriodUtils
{
}
