package scanner.similarproducts;

public class ParameterListenerHandler
{
}
