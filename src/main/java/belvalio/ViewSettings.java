package belvalio;

/**
 * The display option that shows all values in the base currency.
 */
public class ViewSettings {
    private boolean m_enabled;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
