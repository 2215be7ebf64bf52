package scanner;

public class DecorationTask
{
}
