package solleza.settings;

public class BarSize
{
}
