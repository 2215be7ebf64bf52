/*
 * Mouse-motion listener for a TabPaneUI that records the last pointer position and, while the UI's
 * popup is hidden, updates its hover state and dragging flag.
 */
package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import jutils.Utils;

class TabMouseMotionListener implements MouseMotionListener {
    final TabPaneUI owner;

    TabMouseMotionListener(TabPaneUI owner) {
        this.owner = owner;
    }

    private int lastX;
    private int lastY;

    public void mouseMoved(MouseEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        if (this.owner.popup.isVisible()) return;
        // Moving with no button held always ends dragging; errors from updateHover are logged here
        // but propagate from mouseDragged.
        TabPaneUI.setMouseDragging(this.owner, false);
        try {
            this.owner.updateHover(e.getX(), e.getY());
        } catch (Exception ex) {
            Utils.logError(ex);
        }
    }

    public void mouseDragged(MouseEvent e) {
        lastX = e.getX();
        lastY = e.getY();
        if(owner.popup.isVisible()) return;
        // A drag counts as dragging only while the owner reports that the mouse is pressed.
        TabPaneUI.setMouseDragging(owner, TabPaneUI.isMousePressed(this.owner));
        this.owner.updateHover(e.getX(), e.getY());
    }

    /**
     * Replays the last recorded pointer position to updateHover.
     */
    private void forwardLastPosition() {
        owner.updateHover(lastX, lastY);
    }
}
