package scanner;

public class ScanModel
{
}
