/*
 * Keeps a CellPanel current. A model update clears both panel parts and repaints, unless the owner
 * has a drag in progress. A color model change moves this listener to the new model and forces a
 * repaint.
 */
package feature.fx.cell;

final class ModelRefreshListener
  extends ChainTableHolder
  implements ModelUpdateListener
{
  final CellPanel owner;
  
  private ModelRefreshListener(CellPanel owner)
  {
    this.owner = owner;
  }
  
  public void modelUpdated()
  {
    if (!ControlFlag.set)
    {
      // While a cell is being dragged, the parts are kept and no repaint happens.
      if (owner.getCell().getOwner().hasDragCell()) {
        return;
      }
      CellPanel.getFirstPart(owner).clear();
      CellPanel.getSecondPart(owner).clear();
    }
    owner.repaintCell(false);
  }
  
  @Override
  public void colorModelChanged(ColorModel colors)
  {
    ColorModel current = CellPanel.getColorModel(owner);
    if (!ControlFlag.set)
    {
      if (current != null) {
        CellPanel.getColorModel(owner).removeListener(this);
      }
      CellPanel.setColorModel(owner, colors);
      current = CellPanel.getColorModel(owner);
    }
    current.addListener(this);
    owner.repaintCell(true);
  }
  
  ModelRefreshListener(CellPanel owner, CellPanelAccess access)
  {
    this(owner);
  }
}
