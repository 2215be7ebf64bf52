/*
 * Toolbar separator panel that keeps its item for ToolbarItemSource and paints a two-pixel raised
 * 3D bar. The height comes from the icon size, the maximum width is capped at 10, and the colours
 * come from the look and feel's Separator keys.
 */
package jtoolbar;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.UIManager;

import trader.common.IconSize;

/** Toolbar separator drawn as a raised vertical line */

public class ToolbarSeparator extends JPanel implements ToolbarItemSource {
    private static final int MAX_WIDTH  = 10;
    private static final int LINE_WIDTH = 2;
    private final ToolbarItem item;
    private final int         height;

    @Override
    public ToolbarItem getItem() {
        return this.item;
    }

    ToolbarSeparator(final ToolbarItem item, final IconSize size) {
        this.item = item;
        this.height = size.getHeight();
        setMaximumSize( new Dimension( ToolbarSeparator.MAX_WIDTH, this.height ) );
        setForeground( UIManager.getColor( "Separator.foreground" ) );
        setBackground( UIManager.getColor( "Separator.background" ) );
    }

    @Override
    public void paintComponent(final Graphics g) {
        super.paintComponent( g );
        final Graphics2D g2 = (Graphics2D) g;

        // Steal a little space on either side
        final int left = 4;
        g2.setColor( getForeground() );
        // The bar starts 4 pixels in and spans the icon height, not the panel's current height.
        g2.fill3DRect( left, 0, ToolbarSeparator.LINE_WIDTH, this.height, true );
    }
}
