package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

import jtoolbar.ToolBar;

/**
 * Look of a toolbar item shown as a menu entry: the item is shaded by the state of its buttons,
 * darker while pressed and lighter under the mouse.
 */
public class ItemButtonUI extends BasicPanelUI
{
    private static final int ARC = 6;

    public void paint(Graphics g, JComponent c)
    {
        super.paint(g, c);
        Color color = getStateColor(c, stateOf(c));
        if (color != null && color.getAlpha() > 0)
        {
            g.setColor(color);
            g.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, ARC, ARC);
        }
    }

    /**
     * The shade of the item in the given state; fully transparent when it is neither pressed nor
     * under the mouse.
     */
    protected Color getStateColor(JComponent component, ButtonModel model)
    {
        if (model.isPressed())
            return new Color(0, 0, 0, 64);
        if (model.isRollover() || model.isArmed())
            return new Color(255, 255, 255, 64);
        return new Color(0, 0, 0, 0);
    }

    /** The item's two buttons count as one: either of them sets a state. */
    private static ButtonModel stateOf(JComponent c)
    {
        DefaultButtonModel model = new DefaultButtonModel();
        if (c instanceof ToolBar)
        {
            ToolBar item = (ToolBar) c;
            add(model, item.getLeadingButton());
            add(model, item.getTrailingButton());
        }
        return model;
    }

    private static void add(DefaultButtonModel model, AbstractButton b)
    {
        if (b == null)
            return;
        ButtonModel m = b.getModel();
        model.setArmed(model.isArmed() || m.isArmed());
        model.setPressed(model.isPressed() || m.isPressed());
        model.setRollover(model.isRollover() || m.isRollover());
    }
}
