package scanner.filter;

public class VirtualFilter extends AbstractFilter
{
}
