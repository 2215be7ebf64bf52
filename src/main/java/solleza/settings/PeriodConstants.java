package solleza.settings;

public class PeriodConstants
{
}
