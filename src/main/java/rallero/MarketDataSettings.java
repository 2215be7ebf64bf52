package rallero;

public class MarketDataSettings
{
    /**
     * Called by Settings after loading, as for every section; this section stores no value yet, so
     * there is no default to fill in.
     */
    public void initialize()
    {
    }
}
