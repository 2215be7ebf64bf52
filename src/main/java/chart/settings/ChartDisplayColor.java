package chart.settings;

import java.awt.Color;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * A chart color as it is shown on screen and as it is printed.
 */
public class ChartDisplayColor implements Xmlable, DontObfuscate {

    private Color m_screenColor;
    private Color m_printColor;

    protected ChartDisplayColor() {
    }

    public ChartDisplayColor(Color screenColor, Color printColor) {
        m_screenColor = screenColor;
        m_printColor = printColor;
    }

    public Color getScreenColor() {
        return m_screenColor;
    }

    public Color getPrintColor() {
        return m_printColor;
    }

    protected void setColors(Color screenColor, Color printColor) {
        m_screenColor = screenColor;
        m_printColor = printColor;
    }

    /**
     * @return the screen color
     */
    public Color getColor() {
        return m_screenColor;
    }

    /**
     * @return the screen color as html hex text, such as "#ffffe1"
     */
    public String toHex() {
        Color c = m_screenColor == null ? Color.BLACK : m_screenColor;
        return String.format("#%02x%02x%02x", Integer.valueOf(c.getRed()), Integer.valueOf(c.getGreen()),
                Integer.valueOf(c.getBlue()));
    }
}
