package scanner;

public class SettingValueList
{
}
