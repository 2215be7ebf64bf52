package belvalio;

/**
 * Option chain choices: contiguous strikes of one symbol grouped, and the short option description.
 */
public class OptionSettings {
    private boolean m_chainGroupingEnabled = true;
    private boolean m_simpleDescriptionEnabled;

    public boolean isChainGroupingEnabled() {
        return m_chainGroupingEnabled;
    }

    public boolean isSimpleDescriptionEnabled() {
        return m_simpleDescriptionEnabled;
    }
}
