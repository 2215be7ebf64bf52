package scanner;

/**
 * Once the activated tab has been laid out, shows its results from the top.
 */
class ScrollTask implements Runnable
{
    final ScannerTab owner;

    ScrollTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.getTablePanel().scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
    }
}
