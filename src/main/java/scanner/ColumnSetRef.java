package scanner;

public class ColumnSetRef extends Column
{
}
