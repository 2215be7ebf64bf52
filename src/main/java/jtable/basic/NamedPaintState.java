package jtable.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A named hint state: a small triangle of its colour in the top right corner of the cell.
 */
public class NamedPaintState extends PaintState {
    private static final int SIZE = 6;

    private final Color color;
    private final String name;

    NamedPaintState(Color color, String name, Object marker) {
        this.color = color;
        this.name = name;
    }

    public void paint(Graphics2D g) {
        if (g == null)
            return;
        Rectangle r = g.getClipBounds();
        if (r == null)
            return;
        int right = r.x + r.width;
        g.setColor(color);
        g.fillPolygon(new int[] { right - SIZE, right, right }, new int[] { r.y, r.y, r.y + SIZE }, 3);
    }

    public String toString() {
        return name;
    }
}
