package scanner;

public interface ScanTable
{
}
