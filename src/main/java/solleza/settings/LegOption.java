package solleza.settings;

public class LegOption
{
}
