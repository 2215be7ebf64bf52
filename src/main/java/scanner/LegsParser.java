package scanner;

public class LegsParser
{
}
