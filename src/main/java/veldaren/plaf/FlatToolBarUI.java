package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Toolbar panel UI that paints no pressed or rollover state, so the item stays flat.
 */
public class FlatToolBarUI extends ToolBarPanelUI
{
    private static final FlatToolBarUI INSTANCE = new FlatToolBarUI();

    public static ComponentUI createFor(final JComponent c)
    {
        return INSTANCE;
    }

    public void paint(final Graphics g, final JComponent c)
    {
    }
}
