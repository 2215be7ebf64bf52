package scanner.filter;

public class FilterValueController
{
}
