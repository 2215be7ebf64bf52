package scanner;

public class ScanParameters
{
}
