package scanner.filter;

public class RangeFilterBinder
{
}
