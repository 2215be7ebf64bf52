package feature.fx.cell;

/** Hands each cell the manager's active state. */
public class ActivationVisitor
  implements LogicChangeListener
{
  final CellDragTransferable owner;

  ActivationVisitor(CellDragTransferable owner)
  {
    this.owner = owner;
  }

  public void visit(FxCell cell)
  {
    cell.setActive(owner.isActive());
  }
}
