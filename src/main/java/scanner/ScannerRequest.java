package scanner;

public class ScannerRequest
{
}
