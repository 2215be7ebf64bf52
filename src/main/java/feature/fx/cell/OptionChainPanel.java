package feature.fx.cell;

/** Completes a grouped host's drop, 100 ms after it matched the cell that already shows the pair: the cell is selected and takes the focus, then the panel is refreshed when asked. */
public class OptionChainPanel
  implements Runnable
{
  final CellDragTransferable owner;
  private final FxCell cell;
  private final boolean refresh;

  OptionChainPanel(CellDragTransferable owner, FxCell cell, boolean refresh)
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
