package scanner.filter;

public class DoubleField extends AbstractField
{
}
