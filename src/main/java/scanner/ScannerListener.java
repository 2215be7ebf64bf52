package scanner;

public interface ScannerListener
{
    /** The name the scanner's window is kept under: "SCANNER:" and the manager's new name. */
    String getScannerName();
}
