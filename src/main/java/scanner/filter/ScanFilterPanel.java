package scanner.filter;

public class ScanFilterPanel
{
}
