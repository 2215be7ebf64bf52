package jcolumn;

class FlagColumnSet
  extends ColumnSetBase
{
  FlagColumnSet(String name, int[] secondaryIds, int[] extraIds)
  {
    super(name, secondaryIds, extraIds);
  }
  
  public boolean isVisible()
  {
    return false;
  }
  
  /**
   * Replaces the contents with these five ids; this set also reports itself as not
   * visible.
   */
  public void clearColumns(Columns containedColumns)
  {
    containedColumns.clear();
    containedColumns.addColumn(3179);
    containedColumns.addColumn(3181);
    containedColumns.addColumn(3182);
    containedColumns.addColumn(3220);
    containedColumns.addColumn(3300);
  }
}
