package solleza.settings;

public class BarSizeParser
{
}
