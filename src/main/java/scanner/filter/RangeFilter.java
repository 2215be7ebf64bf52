package scanner.filter;

public class RangeFilter extends AbstractFilter
{
}
