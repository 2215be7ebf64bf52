package scanner;

public class ValueList
{
}
