package scanner;

public abstract class RowModel implements ScanTable
{
    /**
     * @return the scan whose results the table shows: its page's scan model
     */
    public ScanModel getModel()
    {
        return getHost().getModel();
    }

    /** The row of the key and index shows the contract's statistics. */
    public abstract void update(jclient.Contract2 contract, String key, int index);
}
