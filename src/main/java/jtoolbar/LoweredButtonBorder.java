/*
 * Paints a lowered toolbar button border: a light line on the top and left, and two dark shades on
 * the bottom and right, darker inside, lighter outermost. The origin is shifted to x, y and back,
 * and the caller's colour is restored, so the Graphics ends as it started.
 */
package jtoolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

class LoweredButtonBorder extends ToolbarBorder {
    private LoweredButtonBorder() {
        super( null );
    }

    LoweredButtonBorder( final ToolbarToken token ) {
        this();
    }

    @Override
    public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {
        final Color rescue = g.getColor();

        // Odd, but works.
        final int h = height;
        final int w = width;

        g.translate( x, y );

        // Upper and left
        g.setColor( lightShadow( c ) );
        g.drawLine( 0, 0, 0, h - 2 );
        g.drawLine( 1, 0, w - 2, 0 );

        // Lower and right
        g.setColor( darkerShadow( c ) );
        g.drawLine( 1, h - 2, w - 2, h - 2 );
        g.drawLine( w - 2, 1, w - 2, h - 2 );

        g.setColor( darkShadow( c ) );
        g.drawLine( 1, h - 1, w - 1, h - 1 );
        g.drawLine( w - 1, 1, w - 1, h - 2 );

        g.translate( -x, -y );

        g.setColor( rescue );
    }
}
