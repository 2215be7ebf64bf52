/*
 * A cell filter accepting only the cell whose shown pair has the same contract id as the given
 * contract.
 */
package feature.fx.cell;

import jclient.Contract2;

/** Accepts the cell that already shows the contract's pair. */
public class HotkeyHandler
  implements CellFilter
{
  final CellDragTransferable owner;
  private final Contract2 contract;

  HotkeyHandler(CellDragTransferable owner, Contract2 contract)
  {
    this.owner = owner;
    this.contract = contract;
  }

  public boolean accept(FxCell cell)
  {
    Contract2 shown = cell.getEntry().getMarket().getContract();
    // A free cell's market has no contract, so it never matches; a null contract matches nothing.
    return shown != null && contract != null && shown.getConid() == contract.getConid();
  }
}
