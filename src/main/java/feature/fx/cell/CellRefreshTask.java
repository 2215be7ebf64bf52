/*
 * Runnable queued by refreshLater that ends editing in the host's header, then refreshes the
 * host's content, cast to OrderPanel.
 */
package feature.fx.cell;

import feature.fx.OrderPanel;

class CellRefreshTask
  implements Runnable
{
  final CellDragTransferable owner;
  
  CellRefreshTask(CellDragTransferable owner)
  {
    this.owner = owner;
  }
  
  public void run()
  {
    CellDragTransferable.peekHost(owner).getHeader().setEditing(false);
    ((OrderPanel)CellDragTransferable.peekHost(owner).getContent()).refresh();
  }
}
