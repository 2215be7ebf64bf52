package scanner;

/**
 * After the location check: checks the scan type against the user's permissions.
 */
class LocationsFallbackTask implements Runnable
{
    final ScannerTab owner;

    LocationsFallbackTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        ScannerTab.checkScanTypes(owner);
    }
}
