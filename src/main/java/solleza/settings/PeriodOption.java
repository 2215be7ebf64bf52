package solleza.settings;

public class PeriodOption
{
}
