package scanner;

public class ScannerPopup
{
}
