package scanner;

/**
 * Starts the checks of a query the user asked for (locations, then scan type, then filters; the last runs it).
 */
class EnableTask implements Runnable
{
    final ScannerTab owner;

    EnableTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.checkLocations();
    }
}
