package scanner;

public class ScanPanelHost
{
}
