package scanner;

public class Position
{
}
