/*
 * Draws a one-color rounded outline. Four straight edges, inset by one pixel, stop short of each
 * corner, and BackgroundPainter.paintRoundedBorder then adds the rounded outline with a fixed
 * 12-pixel radius. The graphics color is saved before drawing and restored afterwards.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import obtator.veldaren.plaf.BackgroundPainter;

public class RoundedBorder extends AbstractBorder
{
    private final Color color;

    /**
     * Shared by all instances; cornerRadius / 3 is 4 in integer division, the gap left at each end
     * of a straight edge.
     */
    private static final int cornerRadius = 12;

    public RoundedBorder(final Color color)
    {
        this.color = color;
    }

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height)
    {
        final Color oldColor = g.getColor();
        g.setColor(color);

        final int separator = 1;

        // draw edgeless straight lines
        g.drawLine(x + separator, y + separator + cornerRadius / 3, x + separator, y + height - separator - cornerRadius / 3);
        // The right and bottom edges subtract one more pixel because x + width - 1 is the last
        // column inside the border.
        g.drawLine(x + width - separator - 1, y + separator + cornerRadius / 3, x + width - separator - 1, y + height - separator - cornerRadius / 3);
        g.drawLine(x + separator + cornerRadius / 3, y + separator, x + width - separator - cornerRadius / 3, y + separator);
        g.drawLine(x + separator + cornerRadius / 3, y + height - separator - 1, x + width - separator - cornerRadius / 3, y + height - separator - 1);

        BackgroundPainter.paintRoundedBorder(g, x, y, width, height, RoundedBorder.cornerRadius);

        g.setColor(oldColor);
    }

    @Override
    public Insets getBorderInsets(final Component c, final Insets insets)
    {
        // Fixed 2-pixel insets; the passed object is not filled in.
        return new Insets(2, 2, 2, 2);
    }

    @Override
    public Insets getBorderInsets(final Component c)
    {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }
}
