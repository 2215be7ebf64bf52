package feature.fx.cell;

/** Completes a drop that replaced the selected cell's pair once the user agreed: the cell is selected and takes the focus, then the panel is refreshed when asked. */
public class QuotePanel
  implements Runnable
{
  final CellDragTransferable owner;
  private final FxCell cell;
  private final boolean refresh;

  QuotePanel(CellDragTransferable owner, FxCell cell, boolean refresh)
  {
    this.owner = owner;
    this.cell = cell;
    this.refresh = refresh;
  }

  public void run()
  {
    if (owner.selectCell(cell)) {
      cell.requestFocusInWindow();
    }
    CellDragTransferable.accessRefreshLater(owner, refresh);
  }
}
