package scanner.filter;

public class BooleanFilterRow
{
}
