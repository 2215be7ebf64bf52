package scanner.portfolio;

public class ScanAction
{
}
