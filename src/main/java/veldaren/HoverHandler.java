package veldaren;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hand cursor while the mouse is over a component and repaints it on entering and
 * leaving, so it can draw its hover look.
 */
public class HoverHandler extends MouseAdapter {
    final Component owner;
    private boolean hovered;

    public HoverHandler(Component owner) {
        this.owner = owner;
    }

    public boolean isHovering() {
        return hovered;
    }

    public void mouseEntered(MouseEvent e) {
        hovered = true;
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        owner.repaint();
    }

    public void mouseExited(MouseEvent e) {
        hovered = false;
        owner.setCursor(Cursor.getDefaultCursor());
        owner.repaint();
    }

    /** The spot under the pointer changed (another row, say): the owner repaints its hover look there. */
    public void update() {
        owner.repaint();
    }
}
