package scanner;

public class ScanRowCallback
{
}
