package scanner;

public class ScanResponse
{
}
