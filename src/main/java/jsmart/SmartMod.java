package jsmart;

import jfix.OrderType;

/**
 * A SMART routing modification: for a symbol of a security type, the exchange to route to.
 */
public class SmartMod {
    private String m_symbol;
    private OrderType m_securityType = OrderType.NONE;
    private String m_exchange;

    public String getSymbol() {
        return m_symbol;
    }

    public void setSymbol(String symbol) {
        m_symbol = symbol;
    }

    public OrderType getSecurityType() {
        return m_securityType;
    }

    public void setSecurityType(OrderType type) {
        m_securityType = type;
    }

    public String getExchange() {
        return m_exchange;
    }

    public void setExchange(String exchange) {
        m_exchange = exchange;
    }
}
