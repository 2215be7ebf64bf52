package solleza.settings;

public class SettingKey
{
}
