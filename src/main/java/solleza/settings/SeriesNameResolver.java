package solleza.settings;

public class SeriesNameResolver
{
}
