package scanner;

public class LocationsFallbackTask
{
}
