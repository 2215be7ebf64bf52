package belvalio.chart;

import jfix.OrderType;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * What a graph's contract is, as far as the settings know it: symbol, type, exchange and the
 * legs of a combination, and whether it is the primary contract of the chart.
 */
public class ContractSpec implements Xmlable, DontObfuscate {

    private String m_symbol;
    private String m_secType;
    private String m_exchange;
    private boolean m_primary;
    private CompositeChartContractData m_legs = new CompositeChartContractData();

    public ContractSpec() {
    }

    public ContractSpec(String symbol, OrderType type, String exchange, boolean primary) {
        m_symbol = symbol;
        m_secType = type == null ? null : type.getCode();
        m_exchange = exchange;
        m_primary = primary;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public OrderType getOrderType() {
        return m_secType == null ? OrderType.NONE : OrderType.parse(m_secType);
    }

    public String getExchange() {
        return m_exchange;
    }

    public boolean isPrimary() {
        return m_primary;
    }

    public ListOfChartContractData getLegs() {
        return m_legs.getContracts();
    }

    /**
     * A spec is valid when it names a symbol, or, for a combination, when its legs are valid.
     */
    public boolean isValid() {
        if (getOrderType().isGroup()) {
            return m_legs.isValid();
        }
        return m_symbol != null && m_symbol.length() > 0;
    }
}
