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
}
