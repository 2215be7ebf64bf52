package scanner.filter.ui;

public class FilterRowPair extends FilterRow
{
}
