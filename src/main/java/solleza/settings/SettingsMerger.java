package solleza.settings;

public class SettingsMerger
{
}
