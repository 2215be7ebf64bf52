package scanner;

/**
 * After the filter check, the last of the query's permission checks: runs the query.
 */
public class FiltersFallbackTask implements Runnable
{
    final ScannerTab owner;

    public FiltersFallbackTask(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.runQuery();
    }
}
