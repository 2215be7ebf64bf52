/*
 * A button UI that paints a button as blue link-style text: when its defaults are installed, it
 * turns off the border and content fill and sets a hand cursor.
 */
package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * A button drawn as link text: no border or fill, a hand cursor.
 */
public class PlotView extends BasicButtonUI
{
    public static ComponentUI createUI( JComponent c )
    {
        return new PlotView();
    }

    @Override
    protected void installDefaults( AbstractButton b )
    {
        super.installDefaults( b );
        b.setBorderPainted( false );
        b.setContentAreaFilled( false );
        b.setForeground( Color.BLUE );
        b.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
    }
}
