package scanner.portfolio;

/**
 * The side a scanned position is taken on, with its numeric id.
 */
public enum ScanAction
{
    BUY(1),
    SELL(2);

    private final int id;

    private ScanAction(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
