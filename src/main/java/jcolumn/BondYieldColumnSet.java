/*
 * Bond column set for one bond type whose ids come from the bond layout ids, not from the empty
 * base arrays. It adds issuer, contract and maturity as its extras.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondYieldColumnSet
  extends BondTypeColumnSet
{
  private BondYieldColumnSet(String name, BondTypeManager.BondType bondType)
  {
    super(name, bondType);
  }
  
  /**
   * Ids come from TradingLayoutType.getBondIdsB instead of the empty arrays the base constructor
   * received.
   */
  protected int[] getIds()
  {
    return TradingLayoutType.getBondIdsB();
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    // Adds the same three extras, in the same order, as the issuer bond set does.
    containedColumns.add(ColumnDefs.ISSUER);
    containedColumns.add(ColumnDefs.CONTRACT);
    containedColumns.add(ColumnDefs.MATURITY);
  }
  
  BondYieldColumnSet(String name, BondTypeManager.BondType bondType, ColumnSetAccess access)
  {
    this(name, bondType);
  }
}
