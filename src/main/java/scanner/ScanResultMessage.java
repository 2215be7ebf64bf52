package scanner;

public class ScanResultMessage
{
}
