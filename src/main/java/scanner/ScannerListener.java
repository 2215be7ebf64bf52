package scanner;

public interface ScannerListener
{
}
