package scanner;

public class AdvancedFilter
{
}
