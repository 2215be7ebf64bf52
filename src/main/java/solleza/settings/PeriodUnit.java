package solleza.settings;

public class PeriodUnit
{
}
