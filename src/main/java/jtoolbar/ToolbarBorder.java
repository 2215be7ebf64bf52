/*
 * Swing Border for toolbar buttons whose shades come from the component's own background. darken
 * multiplies each channel by 0.85 and lighten divides by it, clamped to 0..255. Three shared
 * instances exist: the plain one paints nothing, and the lowered and raised subclasses draw with
 * the lightShadow, darkShadow and darkerShadow helpers. Insets come from the button's margin or
 * default to one pixel all around.
 */
package jtoolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.border.Border;

import veldaren.JtsInsets;

/** Border for toolbar buttons; subclasses paint the raised and lowered looks */
public class ToolbarBorder implements Border
{
    /** Minumum insets are 1 pixel all around */
    private static final Insets        DEFAULT_INSETS = new Insets( 1, 1, 1, 1 );
    private static final double        SHADE_RATIO    = 0.85;
    public static final ToolbarBorder  PLAIN          = new ToolbarBorder();
    public static final LoweredButtonBorder LOWERED   = new LoweredButtonBorder( null );
    public static final RaisedButtonBorder  RAISED    = new RaisedButtonBorder( null );

    /** No one else should construct */
    private ToolbarBorder() {
    }

    /**
     * The token is ignored; it only gives subclasses a package-visible constructor.
     */
    ToolbarBorder( final ToolbarToken token ) {
        this();
    }

    private static Color darkerShadowOf( final Component c ) {
        return darken( darken( c.getBackground() ) );
    }

    private static Color darkShadowOf( final Component c ) {
        return darken( c.getBackground() );
    }

    private static Color lightShadowOf( final Component c ) {
        return lighten( c.getBackground() );
    }

    private static Color darken( final Color c ) {
        // Casts truncate: a channel of 200 gives 170, and darkerShadow applies this twice to reach
        // 144.
        return new Color( Math.max(   (int) ( c.getRed()   * SHADE_RATIO ), 0 ),
                Math.max( (int) ( c.getGreen() * SHADE_RATIO ), 0 ),
                Math.max( (int) ( c.getBlue()  * SHADE_RATIO ), 0 ) );
    }

    private static Color lighten( final Color c ) {
        // 200 becomes 235; 220 would give 258 and is clamped to 255.
        return new Color( Math.min(   (int) ( c.getRed()   / SHADE_RATIO ), 255 ),
                Math.min( (int) ( c.getGreen() / SHADE_RATIO ), 255 ),
                Math.min( (int) ( c.getBlue()  / SHADE_RATIO ), 255 ) );
    }

    // Uses the button's margin when it is a JtsInsets, otherwise one pixel all around
    @Override
    public Insets getBorderInsets( final Component component ) {
        // The cast requires a JButton; any other component throws ClassCastException.
        Insets insets = ( (JButton) component ).getMargin();

        // Outside swap state, a margin that is not a JtsInsets, including null, falls back to the
        // shared one-pixel insets.
        insets = ToolBar.swapState
               ? insets
               : insets instanceof JtsInsets
               ? insets
               : DEFAULT_INSETS;

        return insets;
    }

    @Override
    public boolean isBorderOpaque() {
        return true;
    }

    // Subclasses implement
    @Override
    public void paintBorder( final Component component, final Graphics graphics, final int x, final int y, final int width, final int height ) {
    }

    static Color lightShadow( final Component component ) {
        return lightShadowOf( component );
    }

    static Color darkerShadow( final Component component ) {
        return darkerShadowOf( component );
    }

    static Color darkShadow( final Component component ) {
        return darkShadowOf( component );
    }
}
