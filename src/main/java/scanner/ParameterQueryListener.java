package scanner;

public class ParameterQueryListener
{
}
