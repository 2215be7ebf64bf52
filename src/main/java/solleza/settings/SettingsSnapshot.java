package solleza.settings;

public class SettingsSnapshot
{
}
