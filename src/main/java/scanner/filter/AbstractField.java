package scanner.filter;

public class AbstractField
{
}
