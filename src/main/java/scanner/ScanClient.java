package scanner;

public interface ScanClient
{
}
