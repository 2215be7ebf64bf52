/*
 * Holds a text note placed on a chart plot: its text, font, colours, border flag and an anchor in
 * data coordinates, where x is time and y is price. Hit testing in distanceTo uses the top right
 * corner that setTopRight records, so a click anywhere in the laid out box counts as a direct hit.
 * Before that corner is known, only the distance to the anchor counts. scale moves the note along
 * the time axis only.
 */
package belvalio.chart;

import java.awt.Font;
import java.awt.geom.Point2D;

import chart.settings.AdjustableChartColor;

/**
 * A text drawn on a plot. Its anchor (time, price) is the lower left corner of the text box;
 * the chart reports the box's top right corner back once it has laid the text out.
 */
public class TwsTextAnnotation extends TwsChartMarker {

    private static final int DEFAULT_FONT_SIZE = 12;

    /**
     * Starts empty rather than null, so getText has a string before setText is called.
     */
    private String m_text = "";
    private double m_x;
    private double m_y;
    /**
     * Null until setFont is called; getFont then falls back to the Dialog logical font.
     */
    private String m_fontName;
    private int m_fontSize = DEFAULT_FONT_SIZE;
    private boolean m_hasBorder;
    private AdjustableChartColor m_textColor;
    private AdjustableChartColor m_backgroundColor;
    private AdjustableChartColor m_borderColor;
    /**
     * Transient, so it is not saved with the note, and it is null until setTopRight is called.
     */
    private transient Point2D topRight;

    @Override
    public boolean isTextAnnotation() {
        return true;
    }

    public String getText() {
        return m_text;
    }

    public void setText(String text) {
        m_text = text;
    }

    public double getX() {
        return m_x;
    }

    public void setX(double x) {
        m_x = x;
    }

    public double getY() {
        return m_y;
    }

    public void setY(double y) {
        m_y = y;
    }

    public double getTime() {
        return m_x;
    }

    public double getPrice() {
        return m_y;
    }

    public String getFontName() {
        return m_fontName;
    }

    public int getFontSize() {
        return m_fontSize;
    }

    public void setFont(String name, int size) {
        m_fontName = name;
        m_fontSize = size;
    }

    public Font getFont() {
        // The style is always plain; only the name and size are stored.
        return new Font(m_fontName == null ? "Dialog" : m_fontName, Font.PLAIN, m_fontSize);
    }

    public boolean hasBorder() {
        return m_hasBorder;
    }

    public void setHasBorder(boolean hasBorder) {
        m_hasBorder = hasBorder;
    }

    public AdjustableChartColor getTextColor() {
        return m_textColor;
    }

    public void setTextColor(AdjustableChartColor color) {
        m_textColor = color;
    }

    public AdjustableChartColor getBackgroundColor() {
        return m_backgroundColor;
    }

    public void setBackgroundColor(AdjustableChartColor color) {
        m_backgroundColor = color;
    }

    /**
     * Returns the same field as getBackgroundColor.
     */
    public AdjustableChartColor getBackground() {
        return m_backgroundColor;
    }

    public AdjustableChartColor getBorderColor() {
        return m_borderColor;
    }

    public void setBorderColor(AdjustableChartColor color) {
        m_borderColor = color;
    }

    public void setTopRight(Point2D topRight) {
        this.topRight = topRight;
    }

    @Override
    public void setPosition(double x, double y) {
        m_x = x;
        m_y = y;
    }

    /**
     * Zero inside the laid out box, else the distance to the anchor.
     */
    @Override
    public double distanceTo(double x, double y) {
        // The box test needs the top right y to be at or above the anchor y, so y grows upward.
        // With anchor (10, 100) and top right (20, 105), the point (15, 102) gives 0, while (25,
        // 100) gives the distance 15.
        if (topRight != null && x >= m_x && x <= topRight.getX() && y >= m_y && y <= topRight.getY()) {
            return 0.0;
        }
        return Point2D.distance(m_x, m_y, x, y);
    }

    @Override
    public void scale(int factor) {
        // Only the time coordinate is multiplied and the price is kept; x = 3 with factor 2
        // becomes 6.
        m_x *= factor;
    }

    @Override
    public TwsTextAnnotation copy() {
        // Narrows the inherited copy's return type so callers need no cast.
        return (TwsTextAnnotation) super.copy();
    }
}
