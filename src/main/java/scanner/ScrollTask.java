package scanner;

public class ScrollTask
{
}
