package belvalio;

/**
 * Whether the display menu of the analytics menu is turned off.
 */
public class DisplayOptions {
    private boolean m_disabled;

    public boolean isDisabled() {
        return m_disabled;
    }
}
