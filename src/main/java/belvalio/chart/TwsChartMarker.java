package belvalio.chart;

import chart.settings.AdjustableChartColor;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * Something the user draws on a chart: an axis marker, a trend line or a text. It belongs to
 * the plot it was drawn on and to the symbol of that plot.
 */
public abstract class TwsChartMarker implements Xmlable, DontObfuscate, Cloneable {

    private String m_symbol;
    private String m_plotId;
    private String m_subChartName;
    private AdjustableChartColor m_color;
    private int m_lineWidth = 1;
    private int m_index;
    private boolean m_locked;
    private boolean m_alternate;
    /** yyyyMMdd after which the marker is dropped; 0 or less for never */
    private int m_expirationDate;

    public String getSymbol() {
        return m_symbol;
    }

    public String getPlotId() {
        return m_plotId;
    }

    public void setPlotId(String plotId) {
        m_plotId = plotId;
    }

    /**
     * The plot a marker is drawn on is named by its id.
     */
    public String getPlotName() {
        return m_plotId;
    }

    public String getSubChartName() {
        return m_subChartName;
    }

    public AdjustableChartColor getColor() {
        return m_color;
    }

    public void setColor(AdjustableChartColor color) {
        m_color = color;
    }

    public int getLineWidth() {
        return m_lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        m_lineWidth = lineWidth;
    }

    public int getThickness() {
        return m_lineWidth;
    }

    public int getIndex() {
        return m_index;
    }

    public void setIndex(int index) {
        m_index = index;
    }

    public boolean isLocked() {
        return m_locked;
    }

    public void setLocked(boolean locked) {
        m_locked = locked;
    }

    public boolean isAlternate() {
        return m_alternate;
    }

    public void setAlternate(boolean alternate) {
        m_alternate = alternate;
    }

    public int getExpirationDate() {
        return m_expirationDate;
    }

    public boolean isAxisMarker() {
        return false;
    }

    public boolean isAnnotation() {
        return false;
    }

    public boolean isChartAnnotation() {
        return isAnnotation();
    }

    public boolean isTextAnnotation() {
        return false;
    }

    /**
     * Moves the marker to the data point (time x, price y).
     */
    public abstract void setPosition(double x, double y);

    /**
     * @return the distance in data units between the marker and the data point (time x, price y)
     */
    public abstract double distanceTo(double x, double y);

    /**
     * Multiplies the stored times by the factor.
     */
    public abstract void scale(int factor);

    public TwsChartMarker copy() {
        try {
            return (TwsChartMarker) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
