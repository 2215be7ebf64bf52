package rallero;

/**
 * The market depth part of the market data settings: whether the eSignal feed's depth is merged
 * into the depth that API clients receive.
 */
public class DepthSettings
{
    private boolean m_enabled;

    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setEnabled( boolean enabled)
    {
        m_enabled = enabled;
    }
}
