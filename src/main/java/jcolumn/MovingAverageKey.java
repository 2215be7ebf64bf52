package jcolumn;

import jclient.PriceType;

/**
 * What a moving average column shows: the price it averages, over how many periods of which
 * length, and whether trades outside regular trading hours count. Equal keys share one
 * subscription and one value.
 */
public class MovingAverageKey {
    private final PriceType m_priceType;
    private final int m_period;
    private final long m_duration;
    private final boolean m_outsideRth;

    public MovingAverageKey(PriceType priceType, int period, long duration, boolean outsideRth) {
        m_priceType = priceType;
        m_period = period;
        m_duration = duration;
        m_outsideRth = outsideRth;
    }

    public PriceType getPriceType() {
        return m_priceType;
    }

    public int getPeriod() {
        return m_period;
    }

    public long getDuration() {
        return m_duration;
    }

    public boolean isOutsideRth() {
        return m_outsideRth;
    }

    public boolean equals(Object o) {
        if (!(o instanceof MovingAverageKey)) {
            return false;
        }
        MovingAverageKey other = (MovingAverageKey) o;
        return m_period == other.m_period && m_duration == other.m_duration && m_outsideRth == other.m_outsideRth
                && (m_priceType == null ? other.m_priceType == null : m_priceType.equals(other.m_priceType));
    }

    public int hashCode() {
        int hash = m_priceType == null ? 0 : m_priceType.hashCode();
        hash = 31 * hash + m_period;
        hash = 31 * hash + (int) (m_duration ^ (m_duration >>> 32));
        return 31 * hash + (m_outsideRth ? 1 : 0);
    }
}
