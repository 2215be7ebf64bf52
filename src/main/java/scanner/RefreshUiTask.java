package scanner;

/**
 * After a query starts or is cleared, updates the tab's controls to the new state.
 */
class RefreshUiTask implements Runnable
{
    final ScannerTab owner;
    final boolean clear;

    RefreshUiTask(ScannerTab owner, boolean clear)
    {
        this.owner = owner;
        this.clear = clear;
    }

    public void run()
    {
        owner.updateControls(clear);
    }
}
