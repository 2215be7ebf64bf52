package solleza.settings;

public class TimeSpan
{
}
