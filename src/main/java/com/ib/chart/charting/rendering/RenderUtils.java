package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

/**
 * Drawing helpers of chart overlays.
 */
public class RenderUtils {

    /** Places bounds given relative to an anchor at the anchor point (x, y). */
    public static Rectangle2D positionBounds(Rectangle2D bounds, double x, double y) {
        return translate(bounds, x, y);
    }

    /** The bounds moved by dx and dy. */
    public static Rectangle2D translate(Rectangle2D bounds, double dx, double dy) {
        return new Rectangle2D.Double(bounds.getX() + dx, bounds.getY() + dy, bounds.getWidth(), bounds.getHeight());
    }

    /** Draws text with its baseline at (x, y), anti-aliased. */
    public static void drawString(Graphics2D g, String text, int x, int y) {
        Object hint = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.drawString(text, x, y);
        if (hint != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, hint);
        }
    }
}
