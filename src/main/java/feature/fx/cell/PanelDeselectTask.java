/*
 * Runnable that marks its OrderProcessor panel as not selected.
 */
package feature.fx.cell;

class PanelDeselectTask
  implements Runnable
{
  final OrderProcessor panel;
  
  PanelDeselectTask(OrderProcessor panel)
  {
    this.panel = panel;
  }
  
  public void run()
  {
    panel.setSelected(false);
  }
}
