/*
 * Recomputes the ButtonPanel's button layout, then revalidates, lays out and repaints it, so the
 * new arrangement shows at once.
 */
package trader.common.buttons;

class LayoutRefreshTask implements Runnable {

  LayoutRefreshTask(ButtonPanel panel) {
    this.panel = panel;
  }

  final ButtonPanel panel;

  public void run() {
    panel.updateLayout();
    panel.revalidate();
    panel.doLayout();
    panel.repaint();
  }
}
