package scanner;

public class ColumnSets
{
}
