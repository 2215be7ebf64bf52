package solleza.settings;

public class ChartMode
{
}
