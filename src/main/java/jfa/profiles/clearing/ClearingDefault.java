package jfa.profiles.clearing;

import jxmlable.DontObfuscate;

/**
 * One default give-up: the clearing (the IB or PTA key, or an away clearing account) orders for
 * a symbol take, on one exchange or, with no exchange, on any.
 */
public class ClearingDefault implements DontObfuscate {
    private String m_symbol;
    private String m_exchange;
    private String m_clearing;

    public String getSymbol() {
        return m_symbol;
    }

    public String getExchange() {
        return m_exchange;
    }

    public String getClearing() {
        return m_clearing;
    }

    public String toString() {
        return m_symbol + (m_exchange == null || m_exchange.length() == 0 ? "" : "@" + m_exchange) + " " + m_clearing;
    }
}
