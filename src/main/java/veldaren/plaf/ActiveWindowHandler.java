package veldaren.plaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Follows the activation of the decorated window: the title bar and the border are painted active or inactive. */
public class ActiveWindowHandler extends WindowAdapter
{
  final JtsRootPaneUI ui;

  /** The second argument is unused. */
  ActiveWindowHandler(JtsRootPaneUI ui, Object unused)
  {
    this.ui = ui;
  }

  @Override
  public void windowActivated(WindowEvent e)
  {
    JtsRootPaneUI.setActive(ui, true);
    ui.repaintBorders();
  }

  @Override
  public void windowDeactivated(WindowEvent e)
  {
    JtsRootPaneUI.setActive(ui, false);
    ui.repaintBorders();
  }
}
