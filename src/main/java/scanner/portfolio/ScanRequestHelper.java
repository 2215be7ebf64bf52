package scanner.portfolio;

public class ScanRequestHelper
{
}
