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
    private String m_allocationCode;
    private long m_accountId;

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

    /**
     * Whether the order stands alone: it asks for no hedge. The child of a parent that does ask for
     * one (its hedge order) is shown through the parent (OrderDialogManager).
     */
    public boolean isSimple() {
        return m_hedgeType == null || m_hedgeType == HedgeType.NONE;
    }

    /** The order's clearing; null (ClearingAttrib.NOT_SET) until one is set. */
    public Clearing getClearing() {
        return m_clearing;
    }

    public void setClearing(Clearing clearing) {
        m_clearing = clearing;
    }

    public void setAllocationCode(String allocationCode) {
        m_allocationCode = allocationCode;
    }

    /** The id of the account the order is bound to; 0 for none. */
    public long getAccountId() {
        return m_accountId;
    }

    public void setAccountId(long accountId) {
        m_accountId = accountId;
    }

    OdSettings copy() {
        OdSettings copy = new OdSettings();
        copy.m_clearingAccount = m_clearingAccount;
        copy.m_hedgeType = m_hedgeType;
        copy.m_clearing = m_clearing;
        copy.m_allocationCode = m_allocationCode;
        copy.m_accountId = m_accountId;
        return copy;
    }

    private String defaultKey;

    /** The key of the order defaults these settings start from. */
    public void setDefault(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    private String m_type;
    private boolean m_restricted;

    /** The kind of account the settings are for; null for the plain one. */
    public String getType() {
        return m_type;
    }

    /** Whether the settings keep the order from being checked (a restricted account). */
    public boolean isRestricted() {
        return m_restricted;
    }
}
