package solleza.settings;

public class HowToShowTypes
{
}
