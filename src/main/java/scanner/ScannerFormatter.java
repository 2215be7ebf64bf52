package scanner;

public class ScannerFormatter
{
}
