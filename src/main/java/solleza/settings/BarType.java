package solleza.settings;

public class BarType
{
}
