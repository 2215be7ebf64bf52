package scanner;

/**
 * Updates the rows of the scanner tab.
 */
class ScannerRefreshRunnable implements Runnable
{
    final ScannerTab owner;

    ScannerRefreshRunnable(ScannerTab scannerTab)
    {
        this.owner = scannerTab;
    }

    /**
     * Lets updateRows be passed wherever a Runnable is expected.
     */
    public void run()
    {
        owner.updateRows();
    }
}
