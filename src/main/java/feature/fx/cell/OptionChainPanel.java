package feature.fx.cell;

/** Completes a grouped host's drop, 100 ms after it matched the cell that already shows the pair, as ManagerContext does. */
public class OptionChainPanel
  extends ManagerContext
{
  OptionChainPanel(CellDragTransferable owner, FxCell cell, boolean refresh)
  {
    super(owner, cell, refresh);
  }
}
