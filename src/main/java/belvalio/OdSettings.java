package belvalio;

/**
 * Account settings of an order default.
 */
public class OdSettings {

    private String m_clearingAccount;

    public OdSettings() {
    }

    public String getClearingAccount() {
        return m_clearingAccount;
    }

    public void setClearingAccount(String clearingAccount) {
        m_clearingAccount = clearingAccount;
    }

    OdSettings copy() {
        OdSettings copy = new OdSettings();
        copy.m_clearingAccount = m_clearingAccount;
        return copy;
    }
}
