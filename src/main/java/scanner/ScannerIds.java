package scanner;

public class ScannerIds
{
}
