package scanner;

public class ScannerModel
{
}
