package scanner.filter;

public class AbstractNumberField
{
}
