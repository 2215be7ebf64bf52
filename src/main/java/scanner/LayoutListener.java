package scanner;

public class LayoutListener
{
}
