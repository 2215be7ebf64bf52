package scanner.filter;

public class FilterComboBox
{
}
