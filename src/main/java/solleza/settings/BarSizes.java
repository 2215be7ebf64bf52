package solleza.settings;

public class BarSizes
{
}
