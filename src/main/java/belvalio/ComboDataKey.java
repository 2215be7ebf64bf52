/*
 * Holds the eight fields that identify a combo's data, set together by the full constructor; after
 * that, setExchange is the only way to change one. No equals or hashCode is declared, so two keys
 * with identical fields are equal only when they are the same object, which matters if keys are
 * used in hash maps.
 */
package belvalio;

import jxmlable.DontObfuscate;

/**
 * Identifies the data of a combo: its contract, description and legs.
 */
public class ComboDataKey implements DontObfuscate {

    private int m_conid;
    private String m_secType;
    private String m_expiry;
    /**
     * The strike is a double; the expiry, multiplier, legs, right and exchange are kept as strings
     * exactly as passed.
     */
    private double m_strike;
    private String m_multiplier;
    private String m_comboLegs;
    private String m_right;
    private String m_exchange;

    /**
     * Leaves conid and strike at zero and every string null.
     */
    public ComboDataKey() {
    }

    public ComboDataKey(int conid, String secType, String expiry, double strike, String multiplier,
                        String comboLegs, String right, String exchange) {
        m_conid = conid;
        m_secType = secType;
        m_expiry = expiry;
        m_strike = strike;
        m_multiplier = multiplier;
        m_comboLegs = comboLegs;
        m_right = right;
        m_exchange = exchange;
    }

    public int getConid() {
        return m_conid;
    }

    public String getSecType() {
        return m_secType;
    }

    public String getExpiry() {
        return m_expiry;
    }

    public double getStrike() {
        return m_strike;
    }

    public String getMultiplier() {
        return m_multiplier;
    }

    public String getComboLegs() {
        return m_comboLegs;
    }

    public String getRight() {
        return m_right;
    }

    public String getExchange() {
        return m_exchange;
    }

    public void setExchange(String exchange) {
        m_exchange = exchange;
    }
}
