package solleza.settings;

public class TimeAxisMode
{
}
