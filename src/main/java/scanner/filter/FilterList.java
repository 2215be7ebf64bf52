package scanner.filter;

public class FilterList
{
}
