package scanner.filter.ui;

public class FilterRow
{
}
