package scanner;

public class EnableTask
{
}
