package scanner;

public class Instrument extends ScannerListItem
{
}
