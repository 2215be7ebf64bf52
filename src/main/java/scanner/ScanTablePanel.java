package scanner;

public class ScanTablePanel
{
}
