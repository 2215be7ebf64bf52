package scanner;

public class ScanParams
{
}
