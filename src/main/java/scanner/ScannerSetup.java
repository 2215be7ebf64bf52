package scanner;

public class ScannerSetup
{
}
