package solleza.settings;

public class TimingOption
{
}
