package belvalio.chart;

import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The contracts of a composite graph, with how they are combined: the offset added to the
 * combined value, and whether the legs are fitted to each other automatically.
 */
public class CompositeChartContractData implements Xmlable, DontObfuscate {

    private ListOfChartContractData m_contracts = new ListOfChartContractData();
    private double m_offset;
    private boolean m_offsetChecked;
    private boolean m_autofit;
    private boolean m_showDifference;

    public ListOfChartContractData getContracts() {
        if (m_contracts == null) {
            m_contracts = new ListOfChartContractData();
        }
        return m_contracts;
    }

    public double getOffset() {
        return m_offset;
    }

    public void setOffset(double offset) {
        m_offset = offset;
    }

    public boolean isOffsetChecked() {
        return m_offsetChecked;
    }

    public void setOffsetChecked(boolean offsetChecked) {
        m_offsetChecked = offsetChecked;
    }

    public boolean isAutofit() {
        return m_autofit;
    }

    public void setAutofit(boolean autofit) {
        m_autofit = autofit;
    }

    public boolean isShowDifference() {
        return m_showDifference;
    }

    public void setShowDifference(boolean showDifference) {
        m_showDifference = showDifference;
    }

    public boolean isMultiLeg() {
        return getContracts().size() > 1;
    }

    public boolean isValid() {
        return getContracts().isValid();
    }

    /**
     * A spread has legs of opposite sign.
     */
    public boolean isSpread() {
        boolean positive = false;
        boolean negative = false;
        for (Iterator it = getContracts().iterator(); it.hasNext();) {
            double ratio = ((ChartContractData) it.next()).getRatio();
            positive |= ratio > 0;
            negative |= ratio < 0;
        }
        return positive && negative;
    }

    /**
     * @return true if a leg has a ratio other than plus or minus one
     */
    public boolean usesMultipliers() {
        for (Iterator it = getContracts().iterator(); it.hasNext();) {
            if (Math.abs(((ChartContractData) it.next()).getRatio()) != 1.0) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return getDescription(true, false);
    }

    /**
     * The legs joined by their signs, such as "2*IBM@NYSE - MSFT@NASDAQ".
     *
     * @param withRatios whether ratios other than one are shown
     * @param withOffset whether a checked offset is appended
     */
    public String getDescription(boolean withRatios, boolean withOffset) {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = getContracts().iterator(); it.hasNext();) {
            ChartContractData data = (ChartContractData) it.next();
            double ratio = data.getRatio();
            if (sb.length() > 0) {
                sb.append(ratio < 0 ? " - " : " + ");
            } else if (ratio < 0) {
                sb.append('-');
            }
            if (withRatios && Math.abs(ratio) != 1.0) {
                sb.append(formatNumber(Math.abs(ratio))).append('*');
            }
            sb.append(data.getDescription());
        }
        if (withOffset && m_offsetChecked && m_offset != 0.0) {
            sb.append(m_offset < 0 ? " - " : " + ").append(formatNumber(Math.abs(m_offset)));
        }
        return sb.toString();
    }

    public CompositeChartContractData copy() {
        CompositeChartContractData result = new CompositeChartContractData();
        result.restore(this);
        return result;
    }

    /**
     * Takes over the values and a copy of the contracts of the other data.
     */
    public void restore(CompositeChartContractData other) {
        m_contracts = other.getContracts().copy();
        m_offset = other.m_offset;
        m_offsetChecked = other.m_offsetChecked;
        m_autofit = other.m_autofit;
        m_showDifference = other.m_showDifference;
        m_inverted = other.m_inverted;
    }

    private static String formatNumber(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Whether the composite is drawn inverted: autofit then fits the first leg with the scale -1. No page sets it. */
    private boolean m_inverted;

    public boolean isInverted() {
        return m_inverted;
    }

    public void setInverted(boolean inverted) {
        m_inverted = inverted;
    }
}
