/*
 * Mouse handler for one triangle button: entering or leaving sets its hover flag, a click flips
 * its expanded flag, and each change is followed by a repaint so the new state shows at once.
 */
package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Hovering lights the triangle button up; a click expands or collapses it. */
class TriangleMouseListener extends MouseAdapter {
    final TriangleButtonPanel button;
    final TriangleButtonGroup group;

    TriangleMouseListener(TriangleButtonPanel button, TriangleButtonGroup group) {
        this.button = button;
        this.group = group;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        TriangleButtonPanel.setHovered(button, true);
        button.repaint();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        TriangleButtonPanel.setHovered(button, false);
        button.repaint();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Reads the current expanded state and stores its negation, so each click toggles.
        TriangleButtonPanel.setExpanded(button, !TriangleButtonPanel.isExpanded(button));
        button.repaint();
    }
}
