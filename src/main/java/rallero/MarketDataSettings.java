package rallero;

public class MarketDataSettings
{
    private DepthSettings m_depthSettings;
    /** Whether the outside market data (the news and depth feeds) is used; saved with the settings. */
    private boolean m_enabled;

    /**
     * Called by Settings after loading, as for every section: a section loaded without depth
     * settings gets the default ones.
     */
    public void initialize()
    {
        if ( m_depthSettings == null)
        {
            m_depthSettings = new DepthSettings();
        }
    }

    public DepthSettings getDepthSettings()
    {
        initialize();
        return m_depthSettings;
    }

    public boolean isEnabled()
    {
        return m_enabled;
    }
}
