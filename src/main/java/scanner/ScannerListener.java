package scanner;

public interface ScannerListener
{
    /** The name the scanner's window is kept under: "SCANNER:" and the manager's new name. */
    String getScannerName();

    /** The key of the scanner's next scan: its name and the scan's number ("SCANNER:3:2"). */
    String nextScanName();

    /** The contracts a response of the scan holds for the listener; null for none. */
    Contracts handleResponse(ScanResponse response);

    /** The contracts of the scan's latest response. */
    void onContracts(Contracts contracts);
}
