/*
 * Paints launch-screen buttons over a transparent background. A button given the rounded style
 * through a client property gets an anti-aliased rounded fill of its background colour, darker
 * while pressed, beneath the normal button painting whenever it is pressed or under the mouse.
 */
package obtator.veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Launch-screen buttons: with the rounded style, a rounded background shows while the button is
 * pressed or under the mouse.
 */
public class LauncherRoundedButtonUI extends BasicButtonUI
{
    private static final String ROUNDED_PROPERTY = "LauncherRoundedButtonUI.rounded";
    private static final int ARC = 8;

    public static ComponentUI createUI( JComponent c )
    {
        return new LauncherRoundedButtonUI();
    }

    public static void setRoundedStyle( AbstractButton b, boolean rounded )
    {
        b.putClientProperty( ROUNDED_PROPERTY, Boolean.valueOf( rounded ) );
        // Rollover tracking is switched with the style, since the button model reports rollover
        // only when it is enabled.
        b.setRolloverEnabled( rounded );
    }

    @Override
    protected void installDefaults( AbstractButton b )
    {
        super.installDefaults( b );
        b.setOpaque( false );
    }

    @Override
    public void paint( Graphics g, JComponent c )
    {
        AbstractButton b = (AbstractButton) c;
        boolean active = b.getModel().isPressed() || b.getModel().isRollover();
        if ( Boolean.TRUE.equals( b.getClientProperty( ROUNDED_PROPERTY ) ) && active )
        {
            // Drawn on a copy so the hint and colour stay off g, which super.paint uses next.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
            g2.setColor( b.getModel().isPressed() ? b.getBackground().darker() : b.getBackground() );
            g2.fillRoundRect( 0, 0, c.getWidth() - 1, c.getHeight() - 1, ARC, ARC );
            g2.dispose();
        }
        super.paint( g, c );
    }
}
