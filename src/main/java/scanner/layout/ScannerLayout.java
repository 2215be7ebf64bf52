package scanner.layout;

public class ScannerLayout
{
}
