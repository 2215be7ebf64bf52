package scanner;

public class Scanner
{
}
