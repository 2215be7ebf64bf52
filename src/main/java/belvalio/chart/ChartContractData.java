package belvalio.chart;

import jclient.Contract2;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * One contract of a chart's graph, with the ratio and scale it takes in a composite graph.
 */
public class ChartContractData implements Xmlable, DontObfuscate, Cloneable {

    private int m_conid;
    private String m_symbol;
    private String m_exchange;
    private String m_underlying;
    private String m_description;
    private double m_ratio = 1.0;
    private double m_scale = 1.0;
    private boolean m_specific;
    private transient Contract2 contract;

    public ChartContractData() {
    }

    public ChartContractData(int conid, String symbol, String exchange, String description) {
        m_conid = conid;
        m_symbol = symbol;
        m_exchange = exchange;
        m_description = description;
    }

    public int getConid() {
        return m_conid;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getExchange() {
        return m_exchange;
    }

    public String getUnderlying() {
        return m_underlying == null ? m_symbol : m_underlying;
    }

    public void setUnderlying(String underlying) {
        m_underlying = underlying;
    }

    /**
     * @return the stored description, else symbol@exchange
     */
    public String getDescription() {
        if (StringUtils.isNotEmpty(m_description)) {
            return m_description;
        }
        return m_symbol + "@" + m_exchange;
    }

    public double getRatio() {
        return m_ratio;
    }

    public void setRatio(double ratio) {
        m_ratio = ratio;
    }

    public void setScale(double scale) {
        m_scale = scale;
    }

    /**
     * @return true if the contract belongs to the template itself rather than to the chart it
     *         is applied to
     */
    public boolean isSpecific() {
        return m_specific;
    }

    public void setSpecific(boolean specific) {
        m_specific = specific;
    }

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    /**
     * Drops the resolved contract; the stored conid and names stay.
     */
    public void release() {
        contract = null;
    }

    /**
     * A row is valid when it names a contract and has a ratio.
     */
    public boolean isValid() {
        return (m_conid != 0 || contract != null) && m_ratio != 0.0;
    }

    public ChartContractData copy() {
        try {
            return (ChartContractData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChartContractData)) {
            return false;
        }
        ChartContractData other = (ChartContractData) o;
        return m_conid == other.m_conid && StringUtils.areEqual(m_exchange, other.m_exchange)
                && m_ratio == other.m_ratio && m_scale == other.m_scale && m_specific == other.m_specific;
    }

    @Override
    public int hashCode() {
        return m_conid;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
