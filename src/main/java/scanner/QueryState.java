package scanner;

public enum QueryState
{
}
