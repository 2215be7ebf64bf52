package feature.fx.cell;

import jclient.Contract2;

/** What a cell holds: the contracts of its pair, or nothing for an empty cell. */
public class CellKind
{
  public static final CellKind EMPTY = new CellKind(new Contract2[0]);

  private final Contract2[] contracts;

  public CellKind(Contract2[] contracts)
  {
    this.contracts = contracts;
  }

  public Contract2[] getContracts()
  {
    return contracts.clone();
  }
}
