package scanner.filter;

public class BooleanField
{
}
