package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Repaints the title bar when the decorated window's title, icon or resizability changes. */
public class PropertyHandler implements PropertyChangeListener
{
  final JtsRootPaneUI ui;

  /** The second argument is unused. */
  PropertyHandler(JtsRootPaneUI ui, Object unused)
  {
    this.ui = ui;
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    String name = e.getPropertyName();
    if ("iconImage".equals(name)) {
      JtsRootPaneUI.getTitlePanel(ui).clearCachedIcon();
    } else if ("resizable".equals(name)) {
      JtsRootPaneUI.getTitlePanel(ui).updateButtonStates();
    } else if (!"title".equals(name)) {
      return;
    }
    ui.repaintTitlePanel(true);
  }
}
