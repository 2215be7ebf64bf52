package solleza.settings;

public class SeriesKind
{
}
