package chart.settings;

import java.awt.Color;

/**
 * A chart color the user can change, for screen and print separately. It keeps the colors it
 * was created with as its defaults, and a key that names it.
 */
public class AdjustableChartColor extends ChartDisplayColor {

    private String m_key;
    private Color m_defaultScreenColor;
    private Color m_defaultPrintColor;

    protected AdjustableChartColor() {
    }

    public AdjustableChartColor(String key, Color screenColor, Color printColor) {
        super(screenColor, printColor);
        m_key = key;
        m_defaultScreenColor = screenColor;
        m_defaultPrintColor = printColor;
    }

    public String getKey() {
        return m_key;
    }

    public void setScreenColor(Color color) {
        setColors(color, getPrintColor());
    }

    public void setPrintColor(Color color) {
        setColors(getScreenColor(), color);
    }

    public Color primaryColor() {
        return getScreenColor();
    }

    public Color secondaryColor() {
        return getPrintColor();
    }

    /**
     * @return the colors the color was created with
     */
    public ChartDisplayColor getDefaults() {
        return new ChartDisplayColor(m_defaultScreenColor, m_defaultPrintColor);
    }

    public void restoreDefaults() {
        setColors(m_defaultScreenColor, m_defaultPrintColor);
    }

    /**
     * Takes over the colors (not the key or defaults) of the other color.
     */
    public void setColors(ChartDisplayColor other) {
        setColors(other.getScreenColor(), other.getPrintColor());
    }

    public AdjustableChartColor copy() {
        AdjustableChartColor result = new AdjustableChartColor(m_key, m_defaultScreenColor, m_defaultPrintColor);
        result.setColors(getScreenColor(), getPrintColor());
        return result;
    }

    /**
     * @return a copy of the color, or null for null
     */
    public static AdjustableChartColor copyOf(AdjustableChartColor color) {
        return color == null ? null : color.copy();
    }

    @Override
    public String toString() {
        return m_key;
    }

    /** What the chart paints on screen: the screen colour. */
    public java.awt.Paint getPaint() {
        return primaryColor();
    }

    /** The name the color is shown under: its key's text. */
    public String getName() {
        return ji18n.Language.getString(m_key);
    }
}
