package scanner;

import trader.common.ServiceException;

/**
 * The receiver of one scanner subscription: its request ids, the responses and the state of the
 * scan.
 */
public interface ScanClient
{
    String nextRequestId();

    boolean isSnapshot();

    boolean isPersistent();

    /**
     * Turns a response into the contracts it lists.
     */
    Contracts onScanResponse(ScanResponse response);

    void onContractsUpdated(Contracts updated);

    void onScanError(String message);

    void onConnectionChanged(boolean connected);

    void onScanStarted();

    void onScanStopped();

    void onRowCountChanged(int count);

    void onPaused();

    void onResumed() throws ServiceException;

    void onExpired(boolean expired);

    void onClosed();
}
