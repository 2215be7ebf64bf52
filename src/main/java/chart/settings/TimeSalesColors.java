/*
 * Holds six colors, each starting at its default constant, so a new instance needs no reset.
 * Getters and setters read and write single fields, and resetToDefaults puts all six back at once.
 * getForeground and getBackground return the same fields as getForegroundColor and
 * getBackgroundColor. clone makes a shallow copy through Object.clone, so the copy refers to the
 * same Color instances.
 */
package chart.settings;

import java.awt.Color;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

import trader.configuration.data.ConfigSettings;

/**
 * The colors of the time and sales table: the text of trades above, below and at the previous
 * price, the table's own foreground and background, and the mark of trades that were several
 * trades combined.
 */
public class TimeSalesColors extends ConfigSettings implements Xmlable, DontObfuscate, Cloneable {

    /**
     * The up default is the RGB triple 0, 153, 0, a darker green than Color.GREEN.
     */
    private static final Color DEFAULT_UP = new Color(0, 153, 0);
    private static final Color DEFAULT_DOWN = Color.RED;
    private static final Color DEFAULT_NO_CHANGE = Color.BLACK;
    private static final Color DEFAULT_FOREGROUND = Color.BLACK;
    private static final Color DEFAULT_BACKGROUND = Color.WHITE;
    /**
     * The RGB triple 255, 255, 204 gives a pale yellow, light enough to stay readable under black
     * text.
     */
    private static final Color DEFAULT_MULTIPLE_TRADES = new Color(255, 255, 204);

    /**
     * Setters store any value given, null included, with no check.
     */
    private Color m_upColor = DEFAULT_UP;
    private Color m_downColor = DEFAULT_DOWN;
    private Color m_noChangeColor = DEFAULT_NO_CHANGE;
    private Color m_foregroundColor = DEFAULT_FOREGROUND;
    private Color m_backgroundColor = DEFAULT_BACKGROUND;
    private Color m_multipleTradesColor = DEFAULT_MULTIPLE_TRADES;

    public Color getUpColor() {
        return m_upColor;
    }

    public void setUpColor(Color color) {
        m_upColor = color;
    }

    public Color getDownColor() {
        return m_downColor;
    }

    public void setDownColor(Color color) {
        m_downColor = color;
    }

    public Color getNoChangeColor() {
        return m_noChangeColor;
    }

    public void setNoChangeColor(Color color) {
        m_noChangeColor = color;
    }

    public Color getForegroundColor() {
        return m_foregroundColor;
    }

    public void setForegroundColor(Color color) {
        m_foregroundColor = color;
    }

    public Color getBackgroundColor() {
        return m_backgroundColor;
    }

    public void setBackgroundColor(Color color) {
        m_backgroundColor = color;
    }

    public Color getMultipleTradesColor() {
        return m_multipleTradesColor;
    }

    public void setMultipleTradesColor(Color color) {
        m_multipleTradesColor = color;
    }

    /**
     * Reads the same field as getForegroundColor, so the two getters always agree.
     */
    public Color getForeground() {
        return m_foregroundColor;
    }

    public Color getBackground() {
        return m_backgroundColor;
    }

    /**
     * Sets every color field; a new color field needs its own line here, or a reset would leave it
     * unchanged.
     */
    public void resetToDefaults() {
        m_upColor = DEFAULT_UP;
        m_downColor = DEFAULT_DOWN;
        m_noChangeColor = DEFAULT_NO_CHANGE;
        m_foregroundColor = DEFAULT_FOREGROUND;
        m_backgroundColor = DEFAULT_BACKGROUND;
        m_multipleTradesColor = DEFAULT_MULTIPLE_TRADES;
    }

    /**
     * Cloneable is implemented, so the catch only satisfies the checked exception; if it ever
     * runs, the cause is kept inside an IllegalStateException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
