/*
 * Hierarchy listener that calls VisibilityTrackingPanel.onShowingChanged for its owner only when
 * an event's flags include SHOWING_CHANGED, ignoring every other kind of hierarchy change.
 */
package veldaren;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class HierarchyWatcher implements HierarchyListener {
    final VisibilityTrackingPanel owner;

    HierarchyWatcher(VisibilityTrackingPanel owner) {
        this.owner = owner;
    }


    public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0)
            return;
        VisibilityTrackingPanel.onShowingChanged(this.owner);
    }
}
