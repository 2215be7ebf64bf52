package veldaren;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * The price axis strip beside a chart's range view: the area of the axis, outlined in the colour
 * that shows the axis' state (a locked axis is outlined otherwise than a free one).
 */
public class PriceAxis extends JComponent {
    private final BoundedRange owner;
    private int strokeWidth = 1;
    private Color outline = Color.DARK_GRAY;

    public PriceAxis(BoundedRange owner) {
        this.owner = owner;
    }

    public void setOutline(int strokeWidth, Color color) {
        this.strokeWidth = strokeWidth;
        this.outline = color;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (outline == null || strokeWidth <= 0)
            return;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(outline);
        g2.setStroke(new BasicStroke(strokeWidth));
        int inset = strokeWidth / 2;
        g2.drawRect(inset, inset, getWidth() - strokeWidth, getHeight() - strokeWidth);
        g2.dispose();
    }
}
