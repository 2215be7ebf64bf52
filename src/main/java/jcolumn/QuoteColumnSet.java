/*
 * Fixed column set: its extras are exactly ids 530 to 534, clearColumns empties the list, and
 * isMutable reports false.
 */
package jcolumn;

final class QuoteColumnSet
  extends ColumnSetBase
{
  private QuoteColumnSet(String name, int[] ids, int[] defaultIds)
  {
    super(name, ids, defaultIds);
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    // Clearing before the adds means earlier contents never stay alongside the five ids.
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
  
  QuoteColumnSet(String name, int[] ids, int[] defaultIds, ColumnSetAccess access)
  {
    this(name, ids, defaultIds);
  }
}
