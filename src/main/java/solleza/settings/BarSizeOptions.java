package solleza.settings;

public class BarSizeOptions
{
}
