package belvalio;

/**
 * The saved state of the one-time tips: whether the scanner tip was shown already, so it is not
 * shown again.
 */
public class TipSettings {
    private boolean m_tipShown;

    public boolean isTipShown() {
        return m_tipShown;
    }

    public void setTipShown(boolean shown) {
        m_tipShown = shown;
    }
}
