package scanner;

public class ScannerWindow
{
}
