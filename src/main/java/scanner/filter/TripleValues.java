package scanner.filter;

public class TripleValues
{
}
