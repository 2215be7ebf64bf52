package scanner;

public class ScanResult
{
}
