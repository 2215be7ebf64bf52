package scanner;

/**
 * After the scan-type check: checks the filters against the user's permissions.
 */
class ScanTypeFallbackTask implements Runnable
{
    final ScannerTab owner;

    ScanTypeFallbackTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        ScannerTab.checkFilters(owner);
    }
}
