package scanner;

public class Column
{
}
