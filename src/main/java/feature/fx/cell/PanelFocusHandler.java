/*
 * Repaints the panel without forcing on focus loss and gain. On gain it first asks the owner to
 * select the panel's cell, and only when that succeeds does it record the focus time.
 */
package feature.fx.cell;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusHandler
  extends FocusAdapter
{
  final OrderProcessor panel;
  
  PanelFocusHandler(OrderProcessor panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void focusLost(FocusEvent e)
  {
    panel.repaintPanel(false);
  }
  
  @Override
  public void focusGained(FocusEvent e)
  {
    if (!ControlFlag.set)
    {
      // When the current selection refuses release, it returns without recording the time or
      // repainting.
      if (!panel.getCell().getOwner().selectCell(panel.getCell())) {
        return;
      }
      OrderProcessor.setFocusTime(panel, System.currentTimeMillis());
    }
    panel.repaintPanel(false);
  }
}
