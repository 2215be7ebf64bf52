package scanner;

public class ScannerFeature
{
}
