package scanner;

public class ScannerList
{
}
