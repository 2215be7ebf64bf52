package scanner.filter;

public class FilterSource
{
}
