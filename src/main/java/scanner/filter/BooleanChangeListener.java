package scanner.filter;

public class BooleanChangeListener
{
}
