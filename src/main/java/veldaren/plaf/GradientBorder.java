/*
 * Paints a rounded outline whose color fades from top to bottom, from the start color to the end
 * color, with a fixed two-pixel inset on every side. The outline's shape comes from
 * BackgroundPainter.paintRoundedBorder.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import obtator.veldaren.plaf.BackgroundPainter;

public class GradientBorder extends AbstractBorder
{
    private final Color startColor;
    private final Color endColor;
    /**
     * Corner radius handed to the rounded outline painter; 12 when the two-color constructor is
     * used.
     */
    private final int radius;

    public GradientBorder(final Color startColor, final Color endColor)
    {
        this(startColor, endColor, 12);
    }

    public GradientBorder(final Color startColor, final Color endColor, final int radius)
    {
        this.startColor = startColor;
        this.endColor = endColor;
        this.radius = radius;
    }

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height)
    {
        final Graphics2D g2d = (Graphics2D) g;
        // The gradient runs from y 0 to y height in the graphics' current coordinates, and the
        // shared painter draws with this paint because it receives the same g.
        g2d.setPaint(new GradientPaint(0, 0, startColor, 0, height, endColor));
        BackgroundPainter.paintRoundedBorder(g, x, y, width, height, radius);

    }

    @Override
    public Insets getBorderInsets(final Component c, final Insets insets)
    {
        // The passed insets object is ignored; each call returns a new 2-pixel inset on all sides.
        return new Insets(2, 2, 2, 2);
    }

    @Override
    public Insets getBorderInsets(final Component c)
    {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }
}
