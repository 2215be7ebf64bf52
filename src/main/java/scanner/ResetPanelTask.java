package scanner;

/**
 * Resets the tab's criteria panel (a query that asked to clear and proceed).
 */
class ResetPanelTask implements Runnable
{
    final ScannerTab owner;

    ResetPanelTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.resetPanel();
    }
}
