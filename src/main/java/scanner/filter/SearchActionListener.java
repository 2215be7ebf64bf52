package scanner.filter;

public class SearchActionListener
{
}
