package solleza.settings;

public class TimingOptions
{
}
