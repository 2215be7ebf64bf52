package belvalio;

import jibtypes.HedgeType;

import norrivio.attribs.Clearing;

/**
 * Account settings of an order default.
 */
public class OdSettings {

    private String m_clearingAccount;
    private HedgeType m_hedgeType;
    private Clearing m_clearing;

    public OdSettings() {
    }

    public String getClearingAccount() {
        return m_clearingAccount;
    }

    public void setClearingAccount(String clearingAccount) {
        m_clearingAccount = clearingAccount;
    }

    /** The hedge the order asks for; null or NONE for none. */
    public HedgeType getHedgeType() {
        return m_hedgeType;
    }

    /** The order's clearing; null (ClearingAttrib.NOT_SET) until one is set. */
    public Clearing getClearing() {
        return m_clearing;
    }

    public void setClearing(Clearing clearing) {
        m_clearing = clearing;
    }

    OdSettings copy() {
        OdSettings copy = new OdSettings();
        copy.m_clearingAccount = m_clearingAccount;
        copy.m_hedgeType = m_hedgeType;
        copy.m_clearing = m_clearing;
        return copy;
    }
}
