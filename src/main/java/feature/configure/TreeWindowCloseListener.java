/*
 * Once the window has closed, removes the panel's tree component from its container and takes this
 * listener off the window's focus listeners.
 */
package feature.configure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TreeWindowCloseListener
  extends WindowAdapter
{
  TreeWindowCloseListener(PanelHolder panel) {
    this.panel = panel;
  }
  final PanelHolder panel;
  
  @Override
  public void windowClosed(WindowEvent e) {
    PanelHolder.getContainer(this.panel).remove(PanelHolder.getTreeComponent(this.panel));
    e.getWindow().removeWindowFocusListener(this);
  }
}
