package feature.fx.cell;

/** Completes a drop that replaced the selected cell's pair once the user agreed, as ManagerContext does. */
public class QuotePanel
  extends ManagerContext
{
  QuotePanel(CellDragTransferable owner, FxCell cell, boolean refresh)
  {
    super(owner, cell, refresh);
  }
}
