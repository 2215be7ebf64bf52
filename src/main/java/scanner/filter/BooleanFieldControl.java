package scanner.filter;

public class BooleanFieldControl
{
}
