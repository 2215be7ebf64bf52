package solleza.settings;

public class DurationUnit
{
}
