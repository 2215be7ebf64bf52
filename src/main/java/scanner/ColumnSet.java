package scanner;

public class ColumnSet
{
}
