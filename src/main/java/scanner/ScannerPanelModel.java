package scanner;

public class ScannerPanelModel
{
}
