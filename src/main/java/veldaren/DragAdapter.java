package veldaren;

import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Hands a component's mouse motion on to a drag handler. A drag is passed on only once the mouse
 * has moved beyond the platform drag threshold from where the drag began, so that a click with a
 * small shake does not turn into a drag.
 */
public class DragAdapter implements MouseMotionListener {
    private final MouseMotionListener handler;
    /** Where the current drag began; null while the button is up. */
    private Point dragStart;
    /** True once the current drag went past the threshold. */
    private boolean dragging;
    /** Ends the current drag when the button goes up. */
    private final MouseAdapter releaseWatcher = new MouseAdapter() {
        @Override
        public void mouseReleased(MouseEvent e) {
            dragStart = null;
            dragging = false;
            e.getComponent().removeMouseListener(this);
        }
    };

    public DragAdapter(MouseMotionListener handler) {
        this.handler = handler;
    }

    public void mouseDragged(MouseEvent e) {
        if (dragStart == null) {
            dragStart = e.getPoint();
            dragging = false;
            e.getComponent().removeMouseListener(releaseWatcher);
            e.getComponent().addMouseListener(releaseWatcher);
        }
        if (!dragging) {
            int threshold = DragSource.getDragThreshold();
            Point p = e.getPoint();
            if (Math.abs(p.x - dragStart.x) <= threshold && Math.abs(p.y - dragStart.y) <= threshold) {
                return;
            }
            dragging = true;
        }
        handler.mouseDragged(e);
    }

    public void mouseMoved(MouseEvent e) {
        dragStart = null;
        dragging = false;
        handler.mouseMoved(e);
    }
}
