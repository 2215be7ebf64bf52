/*
 * Keeps the two layers of a layered pane laid out. On every resize or move, the activity view is
 * stretched over the whole pane at the origin. The overlay panel is set to its preferred size and
 * pinned near the top-right corner.
 */
package feature.optionhedger.write;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

import veldaren.LinePanel;

import trader.common.activity.ActivityView;

class ActivityLayoutListener extends ComponentAdapter
{
  final WriteOptionsPanel owner;
  final ActivityView activityView;
  final JLayeredPane layeredPane;
  final LinePanel overlay;

  ActivityLayoutListener(WriteOptionsPanel owner, ActivityView activityView, JLayeredPane layeredPane, LinePanel overlay) {
    this.owner = owner;
    this.activityView = activityView;
    this.layeredPane = layeredPane;
    this.overlay = overlay;
  }


  @Override
  public void componentResized(ComponentEvent e) { updateLayout(); }
  @Override
  public void componentMoved(ComponentEvent e) { updateLayout(); }

  void updateLayout() {
    activityView.setSize(layeredPane.getSize());
    activityView.setLocation(0, 0);

    // The overlay is sized first because its new width feeds the x position below; e.g. a pane 800
    // wide and an overlay 120 wide place it at x = 645, y = 3.
    overlay.setSize(overlay.getPreferredSize());

    // Keep the overlay near the top right corner
    overlay.setLocation(
        layeredPane.getSize().width - overlay.getSize().width - 35,
        3);
  }
}
