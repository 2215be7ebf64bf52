/*
 * Holds the x, y, width and height copied out of a Rectangle; the no-argument constructor leaves
 * all four at zero.
 */
package jutils;

import java.awt.Rectangle;

/**
 * The place and size of a window, as the settings keep it.
 */
public class WindowGeometry {
    private int m_x;
    private int m_y;
    private int m_width;
    private int m_height;

    public WindowGeometry() {
    }

    public WindowGeometry(Rectangle bounds) {
        setBounds(bounds);
    }

    /**
     * Copies the four ints, so later changes to the Rectangle do not reach this object; a null
     * bounds throws NullPointerException.
     */
    public void setBounds(Rectangle bounds) {
        m_x = bounds.x;
        m_y = bounds.y;
        m_width = bounds.width;
        m_height = bounds.height;
    }

    public int getX() {
        return m_x;
    }

    public int getY() {
        return m_y;
    }

    public int getWidth() {
        return m_width;
    }

    public int getHeight() {
        return m_height;
    }
}
