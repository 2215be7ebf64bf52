package solleza.settings;

public enum TimePeriod
{
}
