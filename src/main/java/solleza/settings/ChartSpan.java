package solleza.settings;

public class ChartSpan
{
}
