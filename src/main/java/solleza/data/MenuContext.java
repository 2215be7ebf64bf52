package solleza.data;

/** The notice of a delayed feed: the symbol whose data comes delayed and by how many milliseconds. */
public class MenuContext
{
    private final String symbol;
    private final long delay;

    public MenuContext(String symbol, long delay)
    {
        this.symbol = symbol;
        this.delay = delay;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public long getDelay()
    {
        return delay;
    }
}
