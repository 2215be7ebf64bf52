/*
 * Records a mouse press and decides whether a later event completes a click with it. The event
 * must come within 1000 ms of the tracker's creation, lie within 2 pixels of the press on each
 * axis, and use the same left or right button.
 */
package jtable.basic;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class ClickTracker {
    long createdAt;
    Point origin;
    boolean leftButton;
    boolean rightButton;

    public ClickTracker(MouseEvent e) {
        this.createdAt = System.currentTimeMillis();
        this.origin = e.getPoint();
        this.leftButton = SwingUtilities.isLeftMouseButton(e);
        this.rightButton = SwingUtilities.isRightMouseButton(e);
    }

    public boolean isClick(MouseEvent e) {
        long now = System.currentTimeMillis();
        // Press at (10,10): an event at (12,12) 500 ms later counts, one at (12,13) does not, as
        // the y distance is 3. A press that was neither left nor right never yields a click.
        if (now - this.createdAt > 1000L) {
            return false;
        } else if (Math.abs(this.origin.x - e.getPoint().x) > 2) {
            return false;
        } else if (Math.abs(this.origin.y - e.getPoint().y) > 2) {
            return false;
        } else if (SwingUtilities.isLeftMouseButton(e) && this.leftButton) {
            return true;
        } else {
            return SwingUtilities.isRightMouseButton(e) && this.rightButton;
        }
    }
}
