package solleza.settings;

public class BarSettings
{
}
