package scanner.filter;

public interface FilterCallback
{
}
