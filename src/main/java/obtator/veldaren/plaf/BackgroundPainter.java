package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Painting helpers of the look and feel: gradient backgrounds, borders and anti-aliased text.
 */
public class BackgroundPainter
{
    /**
     * Fills the area with a vertical gradient from a lighter shade of the current colour down to
     * the colour itself.
     */
    public static void paintBackground(Graphics g, int x, int y, int width, int height)
    {
        Color c = g.getColor();
        if (c == null || !(g instanceof Graphics2D))
        {
            g.fillRect(x, y, width, height);
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        Paint old = g2.getPaint();
        g2.setPaint(new GradientPaint(0, y, c.brighter(), 0, y + height, c));
        g2.fillRect(x, y, width, height);
        g2.setPaint(old);
    }

    /**
     * A title bar background: the colour as a gradient when active, flat and lighter when not.
     */
    public static void paintBackground(Color color, boolean active, Rectangle r, Graphics2D g)
    {
        if (color == null)
            return;
        if (active)
        {
            g.setColor(color);
            paintBackground(g, r.x, r.y, r.width, r.height);
        }
        else
        {
            g.setColor(color.brighter());
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * Fills the area with the current paint.
     */
    public static void fillArea(Graphics g, int x, int y, int width, int height)
    {
        g.fillRect(x, y, width, height);
    }

    /**
     * Draws a border with rounded corners of the given radius with the current paint.
     */
    public static void paintRoundedBorder(Graphics g, int x, int y, int width, int height, int radius)
    {
        Graphics2D g2 = (Graphics2D) g;
        Object old = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.drawRoundRect(x, y, width - 1, height - 1, radius, radius);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, old);
    }

    public static void applyTextHints(Graphics2D g)
    {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /**
     * Draws the text at the baseline, anti-aliased.
     */
    public static void drawString(Graphics g, String text, int x, int y)
    {
        drawString(g, text, -1, x, y);
    }

    /**
     * Draws the text at the baseline, anti-aliased, underlining the character at mnemonicIndex
     * (none when negative).
     */
    public static void drawString(Graphics g, String text, int mnemonicIndex, int x, int y)
    {
        if (text == null)
            return;
        if (g instanceof Graphics2D)
            applyTextHints((Graphics2D) g);
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, x, y);
    }

    public static void drawText(Graphics g, String text, int x, int y)
    {
        drawString(g, text, x, y);
    }
}
