/*
 * Holds a single coordinate for a line marker, and the marker's direction decides how that
 * coordinate is read. A horizontal marker reads it as a price (y) and a vertical marker as a time
 * (x). Positioning, hit distance, visibility and scaling all branch on isHorizontal or isVertical.
 * Changing the direction therefore changes the meaning of the stored value.
 */
package belvalio.chart;

import java.awt.geom.Rectangle2D;

import trader.alert.data.AlertData;

/**
 * A line across a plot at one price (horizontal) or one time (vertical), with an optional label
 * and an optional price alert.
 */
public class TwsAxisMarker extends TwsChartMarker {

    /**
     * Stored as the direction's code and decoded on every read. A marker made with the default
     * constructor is horizontal.
     */
    private String m_direction = TwsMarkerDirection.HORIZONTAL.getCode();
    private double m_value;
    private String m_label;
    private boolean m_showLabel = true;
    private boolean m_active = true;
    private boolean m_pinned;
    private transient AlertData alert;
    private transient boolean m_triggered;

    public TwsAxisMarker() {
    }

    public TwsAxisMarker(TwsMarkerDirection direction, double value) {
        m_direction = direction.getCode();
        m_value = value;
    }

    @Override
    public boolean isAxisMarker() {
        return true;
    }

    public TwsMarkerDirection getDirection() {
        return TwsMarkerDirection.fromCode(m_direction);
    }

    public boolean isHorizontal() {
        return getDirection() == TwsMarkerDirection.HORIZONTAL;
    }

    public boolean isVertical() {
        return getDirection() == TwsMarkerDirection.VERTICAL;
    }

    /**
     * @return the price of a horizontal marker, the time of a vertical one
     */
    public double getValue() {
        return m_value;
    }

    public void setValue(double value) {
        m_value = value;
    }

    public String getLabel() {
        return m_label;
    }

    public void setLabel(String label) {
        m_label = label;
    }

    public boolean isShowLabel() {
        return m_showLabel;
    }

    public boolean isActive() {
        return m_active;
    }

    public void setActive(boolean active) {
        m_active = active;
    }

    public boolean isPinned() {
        return m_pinned;
    }

    public AlertData getAlert() {
        return alert;
    }

    public void setAlert(AlertData alert) {
        this.alert = alert;
    }

    /**
     * Set while the marker's price alert stands triggered.
     */
    public void setTriggered(boolean triggered) {
        m_triggered = triggered;
    }

    public boolean hasAlert() {
        return alert != null;
    }

    public boolean isAlert() {
        return hasAlert();
    }

    @Override
    public void setPosition(double x, double y) {
        // Keeps only the coordinate that matches the direction. For example, a horizontal marker
        // moved to (500, 12) gets value 12, and the x is dropped.
        m_value = isHorizontal() ? y : x;
    }

    @Override
    public double distanceTo(double x, double y) {
        // Measures along one axis only. A horizontal marker at 12 and a point with y 10.5 are 1.5
        // apart, whatever the point's x is.
        return Math.abs(isHorizontal() ? y - m_value : x - m_value);
    }

    /**
     * @return true if the marker's line crosses the data area
     */
    public boolean intersects(Rectangle2D area) {
        // Both bounds are inclusive, so a line lying exactly on the edge of the area counts as
        // crossing it.
        return isHorizontal() ? m_value >= area.getMinY() && m_value <= area.getMaxY()
                : m_value >= area.getMinX() && m_value <= area.getMaxX();
    }

    @Override
    public void scale(int factor) {
        // Only a vertical marker holds a time, so only it is scaled. A price value stays
        // unchanged.
        if (isVertical()) {
            m_value *= factor;
        }
    }

    public TwsAxisMarker duplicate() {
        // copy is the shallow clone from TwsChartMarker, so the duplicate shares the same
        // AlertData object.
        return (TwsAxisMarker) copy();
    }
}
