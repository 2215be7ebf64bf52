package scanner;

public class DividerChangeListener
{
}
