package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button painted as a rounded shape of its background, shaded by the button colour: only while it
 * is under the mouse, pressed or selected, darker when pressed and lighter under the mouse.
 */
public class JtsRoundedButtonUI extends BasicButtonUI
{
    private static final int ARC = 8;

    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        b.setOpaque(false);
        b.setContentAreaFilled(false);
        b.setRolloverEnabled(true);
    }

    public void paint(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton) c;
        if (isPainted(c))
        {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // the button's own background (a popup's Buy blue, Sell red), then the button colour over it
            g2.setColor(c.getBackground());
            g2.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, ARC, ARC);
            g2.setColor(getButtonColor(b));
            g2.fillRoundRect(0, 0, c.getWidth() - 1, c.getHeight() - 1, ARC, ARC);
            g2.dispose();
        }
        super.paint(g, c);
    }

    protected Color getButtonColor(AbstractButton button)
    {
        Color base = getDefaultColor();
        ButtonModel model = button.getModel();
        if (model.isPressed() && model.isArmed())
            return base.darker();
        if (model.isRollover())
            return base.brighter();
        return base;
    }

    protected boolean isPainted(JComponent component)
    {
        ButtonModel model = ((AbstractButton) component).getModel();
        return model.isRollover() || model.isPressed() || model.isSelected();
    }

    protected Color getDefaultColor()
    {
        Color color = UIManager.getColor("Button.background");
        return color != null ? color : Color.LIGHT_GRAY;
    }
}
