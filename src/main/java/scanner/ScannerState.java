package scanner;

public enum ScannerState
{
}
