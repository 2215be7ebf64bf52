package scanner;

public class QueryAction
{
}
