/*
 * Keeps an activity view filling a layered pane and an overlay at its preferred size near the
 * pane's top-right corner. Resize and move events both rerun the same relayout, which reads the
 * pane's current size.
 */
package feature.optionhedger.rollover;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

import veldaren.FlowPanel;

import trader.common.activity.ActivityView;

class OverlayResizeListener extends ComponentAdapter {
    final RolloverPanel panel;
    final ActivityView activityView;
    final JLayeredPane layeredPane;
    final FlowPanel overlay;

    OverlayResizeListener(final RolloverPanel panel, final ActivityView activityView, final JLayeredPane layeredPane,
            final FlowPanel overlay) {
        this.panel = panel;
        this.activityView = activityView;
        this.layeredPane = layeredPane;
        this.overlay = overlay;
    }

    @Override
    public void componentResized(final ComponentEvent ce) {
        relayout();
    }

    @Override
    public void componentMoved(final ComponentEvent ce) {
        relayout();
    }

    void relayout() {
        activityView.setSize(layeredPane.getSize());
        activityView.setLocation(0, 0);
        overlay.setSize(overlay.getPreferredSize());
        // The overlay's right edge sits 35 pixels inside the pane: a pane 800 wide and an overlay
        // 120 wide give x = 645, y = 3.
        overlay.setLocation(layeredPane.getSize().width - overlay.getSize().width - 35, 3);
    }
}
