/*
 * Handles focus reaching a cell. It first selects the cell in its owner, then restores the pending
 * focus state if one is flagged or applies fresh focus otherwise. Finally it clears the pending
 * flag and repaints without forcing.
 */
package feature.fx.cell;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CellFocusGainedHandler
  extends FocusAdapter
{
  final FxCell cell;
  
  CellFocusGainedHandler(FxCell cell)
  {
    this.cell = cell;
  }
  
  @Override
  public void focusGained(FocusEvent e)
  {
    boolean skip = ControlFlag.set;
    cell.getOwner().selectCell(cell);
    if ((!skip) && (FxCell.hasPendingFocus(cell))) {
      FxCell.restoreFocus(cell);
    } else {
      FxCell.applyFocus(cell);
    }
    FxCell.setPendingFocus(cell, false);
    cell.repaintCell(false);
  }
}
