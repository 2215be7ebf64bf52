/*
 * Panel that paints a filled triangle on a gray background as a clickable control for a
 * TriangleButtonGroup. The group's settings choose the axis the triangle points along, and the
 * panel's own vertical flag chooses which end the tip faces. Expanded and hovered flags, set
 * through package-level static methods, change the background and the triangle colour. A mouse
 * listener built from the panel and its group is attached at construction.
 */
package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class TriangleButtonPanel
        extends JPanel {
    final TriangleButtonGroup parent;

    private TriangleButtonPanel(final TriangleButtonGroup parent,
                                final boolean            vertical) {
        super();
        this.parent = parent;
        this.vertical = vertical;
        addMouseListener(new TriangleMouseListener(this, parent));
    }

    @Override
    public Dimension getMaximumSize() {
        // Along the group's axis the panel is capped at 100 pixels, while the other dimension
        // keeps the inherited maximum.
        return new Dimension(TriangleButtonGroup.settings(parent).isVertical() ? super.getMaximumSize().width : 100,
                             TriangleButtonGroup.settings(parent).isVertical() ? 100 :
                             super.getMaximumSize().height);
    }

    @Override
    public Dimension getMinimumSize() {
        // The minimum is a square: the preferred width on both sides for a vertical group, and the
        // preferred height otherwise.
        return TriangleButtonGroup.settings(parent).isVertical() ? new Dimension(super.getPreferredSize().width,
                                                                                 super.getPreferredSize().width) : new Dimension(super.getPreferredSize().height,
                                                                                                                                 super.getPreferredSize()
                                                                                                                                         .height);
    }

    @Override
    public void update(java.awt.Graphics g) {
        // Skips the default background clear, since paint fills the whole area in both of its
        // branches.
        paint(g);
    }

    @Override
    public void paint(java.awt.Graphics g) {
        final int w = getSize().width;
        final int h = getSize().height;
        if (expanded) {
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, w, h);
        }
        else {
            g.setColor(Color.LIGHT_GRAY);
            g.fill3DRect(0, 0, w, h, true);
        }
        final int[] xPoints = new int[3];
        final int[] yPoints = new int[3];
        if (TriangleButtonGroup.settings(parent).isVertical()) {
            // In a vertical group with vertical set, the tip sits at the top centre and the base
            // two pixels above the bottom. Otherwise the tip is at the bottom edge and the base
            // runs along the top.
            final int yy = h - 2;
            yPoints[0] = vertical ? 0 : h;
            xPoints[0] = w / 2;
            yPoints[1] = vertical ? yy : 1;
            xPoints[1] = 1;
            yPoints[2] = vertical ? yy : 1;
            xPoints[2] = w - 1;
        }
        else {
            // The same scheme applies on the x axis: with vertical set the tip is at the left
            // edge, otherwise at the right.
            final int xx = w - 2;
            xPoints[0] = vertical ? 0 : w;
            yPoints[0] = h / 2;
            xPoints[1] = vertical ? xx : 1;
            yPoints[1] = 1;
            xPoints[2] = vertical ? xx : 1;
            yPoints[2] = h - 1;
        }
        if (expanded || hovered) {
            g.setColor(Color.GREEN);
        }
        else {
            g.setColor(Color.DARK_GRAY);
        }
        g.fillPolygon(xPoints,
                      yPoints,
                      3);
    }

    private boolean       expanded;
    private boolean       hovered;
    private final boolean vertical;

    static boolean isExpanded(TriangleButtonPanel instance) {
        return instance.expanded;
    }

    /**
     * Returns the value just stored. Changing the flag does not repaint the panel by itself.
     */
    static boolean setExpanded(TriangleButtonPanel instance,
                               boolean             aExpanded) {
        return (instance.expanded = aExpanded);
    }

    static boolean setHovered(TriangleButtonPanel instance,
                              boolean             aHovered) {
        return (instance.hovered = aHovered);
    }

    TriangleButtonPanel(TriangleButtonGroup instance,
                        boolean             vertical,
                        PortfolioCatalog    marker) {
        this(instance, vertical);
    }
}
