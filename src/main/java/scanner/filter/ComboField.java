package scanner.filter;

public class ComboField
{
}
