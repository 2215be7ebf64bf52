package belvalio;

/**
 * Whether the option colours also apply to the windows that are not in option mode.
 */
public class OptionColorSettings {
    private boolean m_enabled;

    public boolean isEnabled() {
        return m_enabled;
    }
}
