package belvalio;

import jclient.PriceType;

import jutils.StringUtils;

import trader.order.Unit;

/**
 * A price given as a price type plus an offset value in a unit, such as "bid + 0.05 amount".
 */
public class PriceTypeQuantityUnit {

    private PriceType m_priceType;
    private double m_value;
    private Unit m_unit;

    public PriceTypeQuantityUnit() {
    }

    public PriceTypeQuantityUnit(PriceType priceType, double value, Unit unit) {
        m_priceType = priceType;
        m_value = value;
        m_unit = unit;
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    /** The offset from the price type's price, in the unit. */
    public double getValue() {
        return m_value;
    }

    public Unit getUnit() {
        return m_unit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceTypeQuantityUnit)) {
            return false;
        }
        PriceTypeQuantityUnit other = (PriceTypeQuantityUnit) obj;
        return m_priceType == other.m_priceType
            && Double.compare(m_value, other.m_value) == 0
            && StringUtils.isEqual(m_unit, other.m_unit);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(m_value);
        return StringUtils.hashOf(m_priceType) * 31 + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return m_priceType + " " + m_value + " " + m_unit;
    }
}
