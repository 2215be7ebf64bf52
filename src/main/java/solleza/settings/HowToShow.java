package solleza.settings;

public class HowToShow extends BarSize
{
}
