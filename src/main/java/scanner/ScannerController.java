package scanner;

public class ScannerController
{
}
