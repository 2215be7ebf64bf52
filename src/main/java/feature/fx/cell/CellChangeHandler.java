package feature.fx.cell;

/** Brings a cell that joins the manager in line with it: its active state and whether it is the selected cell. */
public class CellChangeHandler
  implements LogicChangeListener
{
  final CellDragTransferable owner;

  CellChangeHandler(CellDragTransferable owner)
  {
    this.owner = owner;
  }

  public void visit(FxCell cell)
  {
    cell.setActive(owner.isActive());
    cell.setSelected(CellDragTransferable.accessSelectedCell(owner) == cell);
  }
}
