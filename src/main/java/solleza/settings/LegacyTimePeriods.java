package solleza.settings;

public class LegacyTimePeriods
{
}
