/*
 * Computes a preferred height tall enough for every visible child once the FlowLayout wraps them
 * at the panel's current width.
 */
package veldaren;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A LinePanel whose items go on to the next line when the panel is too narrow; its preferred
 * height holds all the lines.
 */
public class WrapPanel extends LinePanel {
    public WrapPanel(Object[] items) {
        super(items);
    }

    public Dimension getPreferredSize() {
        int width = getWidth();
        // An unsized panel reports the superclass size, as there is no width to wrap against.
        if (width <= 0)
            return super.getPreferredSize();
        FlowLayout layout = (FlowLayout) getLayout();
        Insets insets = getInsets();
        int room = width - insets.left - insets.right - 2 * layout.getHgap();
        int x = 0;
        int lineHeight = 0;
        int height = insets.top + insets.bottom + layout.getVgap();
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponent(i);
            if (!c.isVisible())
                continue;
            Dimension d = c.getPreferredSize();
            // Starts a new row only if the row already holds something, so an oversized item still
            // gets a row of its own.
            if (x > 0 && x + d.width > room) {
                height += lineHeight + layout.getVgap();
                x = 0;
                lineHeight = 0;
            }
            x += d.width + layout.getHgap();
            lineHeight = Math.max(lineHeight, d.height);
        }
        // The last row is still open when the loop ends, so its height is added here.
        return new Dimension(width, height + lineHeight + layout.getVgap());
    }
}
