/*
 * Base for column sets tied to one bond type. The base set receives empty id arrays, and the bond
 * type is kept for getBondType.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

public abstract class BondTypeColumnSet
  extends ColumnSetBase
{
  private final BondTypeManager.BondType bondType;
  
  public BondTypeManager.BondType getBondType()
  {
    return this.bondType;
  }
  
  protected BondTypeColumnSet(String name, BondTypeManager.BondType bondType)
  {
    super(name, EMPTY_IDS, EMPTY_IDS);
    this.bondType = bondType;
  }
}
