package scanner;

public class ScanFilter
{
}
