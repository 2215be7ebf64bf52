package belvalio;

/**
 * The portfolio layout's saved choice: whether the legs of combination positions are shown.
 */
public class PortfolioLayoutSettings {
    private boolean m_enabled;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}
