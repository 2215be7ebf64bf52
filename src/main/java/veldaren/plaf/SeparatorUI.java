/*
 * Paints a separator as one line in the foreground color along its top or left edge. Its preferred
 * size is one pixel thick with zero length, so the layout decides the length.
 */
package veldaren.plaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Separator L&F.
 */
public class SeparatorUI extends BasicSeparatorUI
{
    public static ComponentUI createUI(final JComponent c)
    {
        return new SeparatorUI();
    }

    @Override
    protected void installDefaults(final JSeparator s)
    {
        // Only the background and foreground colors are installed from these UIManager keys;
        // nothing else is set up here.
        LookAndFeel.installColors(s, "Separator.background", "Separator.foreground");
    }

    @Override
    public void paint(final Graphics g, final JComponent c)
    {
        final Dimension s = c.getSize();

        if (((JSeparator) c).getOrientation() == SwingConstants.VERTICAL)
        {
            g.setColor(c.getForeground());
            // Vertical separators are drawn at x 0 down the full height; horizontal ones are drawn
            // at y 0 across the full width.
            g.drawLine(0, 0, 0, s.height);
            return;
        }
        g.setColor(c.getForeground());
        g.drawLine(0, 0, s.width, 0);
    }

    @Override
    public Dimension getPreferredSize(final JComponent c)
    {
        if (((JSeparator) c).getOrientation() == SwingConstants.VERTICAL)
        {
            return new Dimension(1, 0);
        }
        else
        {
            return new Dimension(0, 1);
        }
    }
}
