package scanner;

public class ScanParameterResponse
{
}
