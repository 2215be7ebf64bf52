package solleza.settings;

public class DataSettings
{
}
