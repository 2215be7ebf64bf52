package solleza.settings;

public class SettingKeys
{
}
