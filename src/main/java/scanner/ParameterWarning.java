package scanner;

public class ParameterWarning
{
}
