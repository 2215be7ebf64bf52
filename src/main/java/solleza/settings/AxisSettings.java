package solleza.settings;

public class AxisSettings
{
}
