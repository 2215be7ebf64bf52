package scanner;

public class ScannerType
{
}
