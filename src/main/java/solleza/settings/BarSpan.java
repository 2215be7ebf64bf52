package solleza.settings;

public class BarSpan
{
}
