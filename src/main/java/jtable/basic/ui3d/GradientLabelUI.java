/*
 * Paints table-cell labels as four stacked horizontal gradient bands whose colors come from five
 * abstract hooks that subclasses derive from a backdrop color. Swing's label UI calls
 * paintEnabledText for enabled labels. When the shared Renderer3D.toggled switch is off, it lays
 * the bands across the whole label for a selected Renderable3D label and then draws the text. In
 * every case it draws any icon at the right edge. paintGradientBars and paintBar both use
 * scaleWidth to turn a percentage into a pixel width, so a bar can cover either the filled left
 * part or the remaining right part of a cell.
 */
package jtable.basic.ui3d;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import jtable.basic.Renderable3D;

import obtator.veldaren.plaf.BackgroundPainter;
import obtator.jutils.AppFlags;

/**
 * GradientLabelUI - look and feel for gradient label renderer
 *
 */
public abstract class GradientLabelUI extends BasicLabelUI {
  /**
   * The five hooks are the color stops down the cell: band one runs highlight to light, band two
   * light to mid, band three mid to shadow, and band four shadow to edge, so neighbouring bands
   * meet on the same color.
   */
  protected abstract Color highlightColor(final Color backdrop);

  protected abstract Color lightColor(final Color backdrop);

  protected abstract Color midColor(final Color backdrop);

  protected abstract Color shadowColor(final Color backdrop);

  protected abstract Color edgeColor(final Color backdrop);

    @Override
    public void update(Graphics g, JComponent c) {
        super.update(g, c);
    }

    @Override
    protected void paintEnabledText(final JLabel l, Graphics g, String s, int textX, int textY) {
        if (!Renderer3D.toggled) {
            if (isSelected(l)) {
                // A width of 100 with atLeft makes scaleWidth return the exact label width, so the
                // bands cover the whole cell behind the text.
                paintGradientBars(new Rectangle(l.getSize()), (Graphics2D) g, 100,
                        true, l.getBackground());
            }
            // Text is painted after the bands so that it stays on top of them.
            paintText(l, g, s, textX, textY);
        }

        final Icon icon = l.getIcon();

        if (icon != null) {
            drawIcon(l, g, icon);
        }
    }

    /**
     * Draws in the label's foreground color; ProgressLabelUI also calls it after painting its own
     * bars.
     */
    static void paintText(final JLabel l, final Graphics g, final String s, final int textX, final int textY) {
        g.setColor(l.getForeground());
        BackgroundPainter.drawText(g, s, textX, textY);
    }

    private static void drawIcon(final JLabel l, final Graphics g, final Icon icon) {
        final int width = l.getWidth();
        final int height = l.getHeight();
        // Right-aligns the icon with a 3-pixel gap and centers it vertically; for example, a
        // 100x20 label and a 16x16 icon give x = 100-16-3 = 81 and y = 10-8 = 2.
        icon.paintIcon(l, g, width - icon.getIconWidth() - 3,
                (height / 2 - icon.getIconHeight() / 2));
    }

    /**
     * With the switch off, 100 returns the exact width and any other value scales the width, e.g.
     * 40 on a 250-pixel cell gives 0.40*250 = 100 pixels; the comparison with 100 is an exact
     * double match.
     */
    private static double scaleWidth(final Rectangle allocated, final double percentage) {
        double coefficient = 100;
        double factor = percentage;

        if (!Renderer3D.toggled) {
            if (percentage == 100) {
                return allocated.getWidth();
            }

            coefficient = allocated.getWidth();
            factor = percentage / 100;
        }

        return factor * coefficient;
    }

    /**
     * With atLeft the bands run from the cell's left edge for the scaled width; otherwise they
     * start at the scaled width and keep the full cell width as their extent. Each band is a
     * quarter of the height in double arithmetic, so a 22-pixel cell gets 5.5-pixel bands at y+0,
     * 5.5, 11 and 16.5.
     */
    public void paintGradientBars(final Rectangle allocated, Graphics2D g, final double width, final boolean atLeft, final Color backdrop) {
        boolean toggled = Renderer3D.toggled;
        final double barWidth = atLeft ? 0 : scaleWidth(allocated, width);
        final double xExtent = atLeft ? scaleWidth(allocated, width) : allocated.getWidth();
        final double barHeight = allocated.getHeight() / 4;

        fillGradient(g, highlightColor(backdrop), lightColor(backdrop),
                     new Rectangle2D.Double(allocated.x + barWidth, allocated.y,
                                            xExtent, barHeight));

        fillGradient(g, lightColor(backdrop), midColor(backdrop),
                     new Rectangle2D.Double(allocated.x + barWidth,
                                            allocated.y + barHeight,
                                            xExtent, barHeight));

        fillGradient(g, midColor(backdrop), shadowColor(backdrop),
                     new Rectangle2D.Double(allocated.x + barWidth,
                                            allocated.y + 2 * barHeight,
                                            xExtent, barHeight));

        fillGradient(g, shadowColor(backdrop), edgeColor(backdrop),
                     new Rectangle2D.Double(allocated.x + barWidth,
                                            allocated.y + 3 * barHeight,
                                            xExtent, barHeight));

        if (toggled) {
            AppFlags.enabled = !AppFlags.enabled;
        }
    }

    /**
     * Flat counterpart of paintGradientBars: it fills one solid backdrop rectangle over the same
     * horizontal span, using the full cell height.
     */
    static void paintBar(final Rectangle allocated, final Graphics g, final double width, final boolean atLeft, final Color backdrop) {
        boolean toggled = Renderer3D.toggled;
        final double barWidth = atLeft ? 0 : scaleWidth(allocated, width);
        final double xExtent = atLeft ? scaleWidth(allocated, width) : allocated.getWidth();

        fillRectangle(g, backdrop,
                      new Rectangle2D.Double(allocated.x + barWidth, allocated.y,
                                             xExtent, allocated.getHeight()));

        if (AppFlags.enabled) {
            Renderer3D.toggled = !toggled;
        }
    }

    /**
     * The label must implement Renderable3D; any other JLabel makes this cast throw
     * ClassCastException.
     */
    protected static boolean isSelected(final JLabel l) {
        return ((Renderable3D)l).selected();
    }

    /**
     * The gradient runs from the rectangle's top (start) to its bottom (end) at one fixed x, so
     * the color changes only with height.
     */
    protected static void fillGradient(Graphics2D g, final Color start, final Color end, final Rectangle2D.Double into) {
        g.setPaint(new GradientPaint((float)into.x, (float)into.y, start, (float)into.x, (float)(into.y + into.height), end));
        g.fill(into);
    }

    /**
     * The int casts truncate, so a band 5.5 pixels high fills 5 pixels.
     */
    protected static void fillRectangle(final Graphics g, final Color c, final Rectangle2D.Double r) {
        g.setColor(c);
        g.fillRect((int)r.x, (int)r.y, (int)r.width, (int)r.height);
    }
}
