package scanner.filter;

public class ComboValue
{
}
