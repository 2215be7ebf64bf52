package veldaren.menu;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * A menu item look that can hide its item in place: a hidden item paints nothing and takes no
 * height.
 */
public class HideableMenuItemUI extends BasicMenuItemUI {
    private boolean shown = true;

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        if (menuItem != null) {
            menuItem.revalidate();
            menuItem.repaint();
        }
    }

    public void paint(Graphics g, JComponent c) {
        if (shown)
            super.paint(g, c);
    }

    public Dimension getPreferredSize(JComponent c) {
        Dimension size = super.getPreferredSize(c);
        return shown ? size : new Dimension(size.width, 0);
    }
}
