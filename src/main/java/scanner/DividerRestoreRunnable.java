package scanner;

/**
 * Restores the divider location of the scanner tab.
 */
class DividerRestoreRunnable implements Runnable
{
    final ScannerTab owner;

    DividerRestoreRunnable(ScannerTab tab)
    {
        owner = tab;
    }

    /**
     * Moves the split pane's divider to the location stored by the tab.
     */
    public void run()
    {
        ScannerTab.getSplitPane(owner).setDividerLocation(ScannerTab.getDividerLocation(owner));
    }
}
