package veldaren;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * A button drawn inside a menu item at an offset from the item's corner. The item's UI paints it,
 * highlights it while the pointer is over it and clicks it on release.
 */
public class MenuButton {
    private final AbstractButton button;
    private int offsetX;
    private final int offsetY;
    private Color highlight;
    private Color normal;

    public MenuButton(AbstractButton button, int offsetX, int offsetY) {
        this.button = button;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        button.setSize(button.getPreferredSize());
    }

    /** Whether the event's point, in the menu item's coordinates, lies on this button. */
    public boolean contains(MouseEvent e) {
        int x = e.getX() - offsetX;
        int y = e.getY() - offsetY;
        return x >= 0 && y >= 0 && x < button.getWidth() && y < button.getHeight();
    }

    /** Moves the button to x in the menu item's coordinates. */
    public void setPosition(int x) {
        offsetX = x;
    }

    public int getWidth() {
        return button.getWidth();
    }

    static AbstractButton getButton(MenuButton btn) {
        return btn.button;
    }

    static int getOffsetX(MenuButton btn) {
        return btn.offsetX;
    }

    static int getOffsetY(MenuButton btn) {
        return btn.offsetY;
    }

    static boolean isHighlighted(MenuButton btn) {
        return btn.highlight != null;
    }

    /** Paints the button's text in the highlight colour until clearHighlight. */
    static void setHighlight(MenuButton btn, Color color) {
        if (btn.highlight == null) {
            btn.normal = btn.button.getForeground();
        }
        btn.highlight = color;
        btn.button.setForeground(color);
    }

    static void clearHighlight(MenuButton btn) {
        if (btn.highlight != null) {
            btn.button.setForeground(btn.normal);
            btn.highlight = null;
        }
    }

    static void click(MenuButton btn) {
        if (btn.button.isEnabled()) {
            btn.button.doClick(0);
        }
    }
}
