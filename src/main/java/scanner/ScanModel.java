package scanner;

/**
 * The model of a scanner page's scan: the instrument it scans and the filter it runs with.
 */
public class ScanModel
{
    private Instrument instrument;
    private AdvancedFilter filter = new AdvancedFilter();
    private ScanSubscription subscription;

    public Instrument getInstrument()
    {
        return instrument;
    }

    public void setInstrument(Instrument instrument)
    {
        this.instrument = instrument;
    }

    public AdvancedFilter getFilter()
    {
        return filter;
    }

    /** The filter the scan runs with; null stands for no filter. */
    public void setFilter(AdvancedFilter filter)
    {
        this.filter = filter == null ? new AdvancedFilter() : filter;
    }

    /** The subscription the scan runs under: none, as nothing in the code sends a scan of this model (a page's scan is its Scanner's). */
    public ScanSubscription getSubscription()
    {
        return subscription;
    }
}
