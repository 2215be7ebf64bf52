package scanner;

public interface ScanResultListener
{
}
