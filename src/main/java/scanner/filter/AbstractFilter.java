package scanner.filter;

public class AbstractFilter
{
}
