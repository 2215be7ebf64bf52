/*
 * Fixed column set: its extras are exactly ids 530 to 534 after a clear, clearColumns empties the
 * list, and isMutable reports false.
 */
package jcolumn;

final class TradeColumnSet2
  extends ColumnSetBase
{
  private TradeColumnSet2(String name, int[] secondaryIds, int[] defaultIds)
  {
    super(name, secondaryIds, defaultIds);
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    // Clearing first means the list holds only these five ids, in this order, whatever it held
    // before.
    containedColumns.clear();
    containedColumns.addColumn(530);
    containedColumns.addColumn(531);
    containedColumns.addColumn(532);
    containedColumns.addColumn(533);
    containedColumns.addColumn(534);
  }
  
  public void clearColumns(Columns containedColumns)
  {
    containedColumns.clear();
  }
  
  public boolean isMutable()
  {
    return false;
  }
  
  TradeColumnSet2(String name, int[] secondaryIds, int[] defaultIds, ColumnSetAccess access)
  {
    this(name, secondaryIds, defaultIds);
  }
}
