package belvalio;

/**
 * Settings of the account window: whether values show in the base currency.
 */
public class AccountSettings {

    private boolean m_showInBase;

    public boolean isShowInBase() {
        return m_showInBase;
    }

    public void setShowInBase(boolean value) {
        m_showInBase = value;
    }

    /**
     * Nothing to complete after a load: the flag keeps its stored value.
     */
    public void initialize() {
    }
}
