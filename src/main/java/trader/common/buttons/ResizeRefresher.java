/*
 * Recomputes the ButtonPanel's button layout whenever the watched component is resized, without
 * the revalidate and repaint that LayoutRefreshTask adds.
 */
package trader.common.buttons;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeRefresher extends ComponentAdapter {
  ResizeRefresher(ButtonPanel panel) {
    this.panel = panel;
  }

  final ButtonPanel panel;
  
  @Override
  public void componentResized(ComponentEvent e) {
    panel.updateLayout();
  }

}
