package scanner.filter.ui;

public class FilterControl
{
}
