package scanner;

public class MenuContext
{
}
