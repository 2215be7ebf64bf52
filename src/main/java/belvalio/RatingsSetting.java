package belvalio;

/**
 * Whether the bond ratings column shows the ratings of the bond details.
 */
public class RatingsSetting {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }
}
