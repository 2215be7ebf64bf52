package scanner.filter;

public class TripleComboField
{
}
