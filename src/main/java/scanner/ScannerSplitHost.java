package scanner;

public class ScannerSplitHost
{
}
