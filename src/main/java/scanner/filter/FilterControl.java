package scanner.filter;

public interface FilterControl
{
}
