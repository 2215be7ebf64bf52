package scanner.xml;

public class ScanResponseParser
{
}
