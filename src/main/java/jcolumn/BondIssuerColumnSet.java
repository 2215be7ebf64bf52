/*
 * Bond column set for one bond type that starts from empty id arrays and adds issuer, contract and
 * maturity columns as its extras.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondIssuerColumnSet
  extends BondTypeColumnSet
{
  private BondIssuerColumnSet(String name, BondTypeManager.BondType bondType)
  {
    super(name, bondType);
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    containedColumns.add(ColumnDefs.ISSUER);
    containedColumns.add(ColumnDefs.CONTRACT);
    containedColumns.add(ColumnDefs.MATURITY);
  }
  
  /**
   * Takes a ColumnSetAccess along with the name and bond type, and passes the name and bond type
   * to the private constructor.
   */
  BondIssuerColumnSet(String name, BondTypeManager.BondType bondType, ColumnSetAccess access)
  {
    this(name, bondType);
  }
}
