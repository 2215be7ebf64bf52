package scanner.filter;

public class CheckBoxChangeListener
{
}
