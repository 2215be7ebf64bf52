/*
 * Paints a 16x16 check box icon: a 10-pixel square inset 3 pixels, with fill and border colors
 * chosen from the button model's pressed and enabled states. A two-segment check mark is added
 * when the box is selected. The origin, color and stroke are restored afterwards, and antialiasing
 * is set back to the default.
 */
package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;

import obtator.veldaren.plaf.ThemePalette;

class CheckBoxIcon implements Icon
{
    private final static int BOX_SIZE = 10;
    private final static int INSET = 3;

    CheckBoxIcon()
    {
    }

    @Override
    public int getIconHeight()
    {
        return 16;
    }

    @Override
    public int getIconWidth()
    {
        return 16;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The component must be an AbstractButton; any other component fails this cast.
        ButtonModel model = ( (AbstractButton) c).getModel();
        ThemePalette theme = ThemeManager.getControlPalette();
        boolean isEnabled = model.isEnabled();
        Color back;
        // Pressed takes priority over enabled for both the fill and the border, so a pressed box
        // shows light gray with a dark gray border.
        if (model.isPressed())
            back = Color.LIGHT_GRAY;
        else if (isEnabled)
            back = theme.getControlBackground();
        else
            back = theme.getDisabledBackground();
        // Color of the check mark; disabled buttons read it from UIManager instead of the theme.
        Color outline = isEnabled ? theme.getHighlightForeground() :
            UIManager.getColor("CheckBox.editableDisabledForeground");
        Color box = model.isPressed() ? Color.DARK_GRAY : theme.getBorderColor();
        g.translate(x + INSET, y + INSET);
        Color origColor  = g.getColor();
        Stroke origStroke = g2d.getStroke();
        g.setColor(back);
        g.fillRect(0, 0, BOX_SIZE, BOX_SIZE);
        g.setColor(box);
        // Drawing to BOX_SIZE - 1 keeps the one-pixel border inside the 10x10 fill.
        g.drawRect(0, 0, BOX_SIZE - 1, BOX_SIZE - 1);
        {
            if (model.isSelected())
            {
                g2d.setStroke(new BasicStroke(1.5f));
                g.setColor(outline);
                // The origin moves to x+4, y. The mark's points land at (5,7), (7,10) and (12,2)
                // in icon space, so its tip sits one pixel above the box's top edge at 3.
                g.translate(1, -INSET);
                g.drawLine(1, 7, 3, 10);
                {
                    g.drawLine(3, 10, 8, 2);
                }
                g.translate( -1, INSET);
            }
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                 RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            g2d.setStroke(origStroke);
            g.setColor(origColor);
            // Undoes the first translate; the check mark's extra shift was already undone above.
            g.translate( -x - INSET, -y - INSET);
        }
    }
}
