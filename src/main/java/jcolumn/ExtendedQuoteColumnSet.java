/*
 * Column set whose content is fixed. Its ids come from the deep-book ids instead of the
 * constructor arrays, its extras are always exactly five ids, and it reports itself as not
 * mutable.
 */
package jcolumn;

final class ExtendedQuoteColumnSet
  extends ColumnSetBase
{
  private ExtendedQuoteColumnSet(String name, int[] ids, int[] defaultIds)
  {
    super(name, ids, defaultIds);
  }
  
  protected int[] getIds()
  {
    return BaseColumnDefinition.getDeepBookIds();
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    // Clearing first means whatever the list held before, it ends with only ids 530 to 534, in
    // this order.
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
  
  ExtendedQuoteColumnSet(String name, int[] ids, int[] defaultIds, ColumnSetAccess access)
  {
    this(name, ids, defaultIds);
  }
}
