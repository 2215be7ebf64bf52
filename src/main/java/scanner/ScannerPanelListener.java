package scanner;

public class ScannerPanelListener
{
}
