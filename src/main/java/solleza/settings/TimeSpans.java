package solleza.settings;

public class TimeSpans
{
}
