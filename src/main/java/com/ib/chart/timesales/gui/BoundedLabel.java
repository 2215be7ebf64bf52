/*
 * A label that, each time it paints, stretches its width to its grandparent's width and shifts the
 * drawing left by its own x position.
 */
package com.ib.chart.timesales.gui;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;

final class BoundedLabel extends JLabel {
    private BoundedLabel() {
    }

    public void paint(final Graphics graphics) {
        // Throws when the label has no parent or no grandparent.
        final int size = this.getParent().getParent().getSize().width;
        final Rectangle bounds = this.getBounds();
        bounds.width = size;
        this.setBounds(bounds);
        graphics.translate(-bounds.x, 0);
        super.paint(graphics);
    }

    BoundedLabel(final AccessMarker marker) {
        this();
    }
}
