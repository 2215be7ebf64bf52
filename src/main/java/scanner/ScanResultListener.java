package scanner;

import java.util.List;

/**
 * Follows the lines of a scan's results as they arrive.
 */
public interface ScanResultListener
{
    boolean isActive();

    void onScanStarted();

    void onScanEnded();

    void onScanResponse(Contract contract, ScanResponse response);

    void onLineAdded(ScannerLine line);

    void onCleared();

    void onRefresh();

    /**
     * The lines received so far.
     */
    List getLines();

    /**
     * The line of the contract, or null.
     */
    ScannerLine findLine(Contract contract);
}
