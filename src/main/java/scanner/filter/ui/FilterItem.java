package scanner.filter.ui;

public class FilterItem
{
}
