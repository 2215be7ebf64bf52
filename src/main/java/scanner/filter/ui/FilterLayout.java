package scanner.filter.ui;

public class FilterLayout
{
}
