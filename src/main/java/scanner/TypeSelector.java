package scanner;

public class TypeSelector
{
}
