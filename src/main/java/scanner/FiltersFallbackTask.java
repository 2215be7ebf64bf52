package scanner;

public class FiltersFallbackTask
{
}
