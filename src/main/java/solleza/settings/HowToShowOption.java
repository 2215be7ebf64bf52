package solleza.settings;

public class HowToShowOption
{
}
