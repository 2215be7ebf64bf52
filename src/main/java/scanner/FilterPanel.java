package scanner;

public class FilterPanel
{
}
