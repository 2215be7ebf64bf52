package belvalio;

/**
 * Values an order default gives the orders made from it.
 */
public class OdValues {

    private String m_clearingCode;

    public OdValues() {
    }

    public String getClearingCode() {
        return m_clearingCode;
    }

    OdValues copy() {
        OdValues copy = new OdValues();
        copy.m_clearingCode = m_clearingCode;
        return copy;
    }
}
