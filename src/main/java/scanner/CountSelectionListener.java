package scanner;

public class CountSelectionListener
{
}
