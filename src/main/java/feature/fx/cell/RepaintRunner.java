package feature.fx.cell;

/** Run on the EDT for each pass of the repaint thread: every cell is painted again. */
public class RepaintRunner
  implements Runnable, LogicChangeListener
{
  final CellDragTransferable owner;

  RepaintRunner(CellDragTransferable owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    owner.setCellListener(this);
  }

  public void visit(FxCell cell)
  {
    cell.repaintCell(false);
  }
}
