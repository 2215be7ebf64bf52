package scanner;

public class ScannerSubscriptions
{
}
