/*
 * Follows which component the toolbar host reports as its root: when that changes, the overflow
 * listener moves from the old root to the new one and a relayout runs.
 */
package trader.common;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;

/**
 * {@link HierarchyEvent} listener that keeps track of the currently contained root component and adjusts layout
 * accordingly.
 */
final
class HierarchyTracker implements HierarchyListener {
    private JComponent tracked;

    final ToolbarOverflow overflow;

    HierarchyTracker(
            final ToolbarOverflow overflow,
            final JComponent tracked) {
        this.overflow = overflow;
        this . tracked = tracked;
    }

    @Override
    public void hierarchyChanged(final HierarchyEvent event) {
        final JComponent root = ToolbarOverflow.getHost(overflow)
                .getHostComponent();
        if (root == tracked) return;

        if (root == ToolbarOverflow.getHost(overflow)) return;

        tracked.removeComponentListener(overflow);
        root.addComponentListener(overflow);
        tracked = root;
        // Calls componentResized directly with no event so the overflow reacts to the new root at
        // once.
        overflow.componentResized( null);
    }
}
