package jcolumn;

class LayoutColumnSet
  extends ColumnSetBase
{
  LayoutColumnSet(String paramString, int[] paramArrayOfInt1, int[] paramArrayOfInt2)
  {
    super(paramString, paramArrayOfInt1, paramArrayOfInt2);
  }
  
  public Layout createLayout()
  {
    // The layout is locked before the three columns are inserted.
    Layout localLayout = super.createLayout();
    localLayout.setLocked(true);
    localLayout.getColumns().insertColumn(3000);
    localLayout.getColumns().insertColumn(3020);
    localLayout.getColumns().insertColumn(3004);
    return localLayout;
  }
  
  /**
   * Inserts the same three ids as createLayout, without clearing the existing columns.
   */
  public void reset(Columns containedColumns)
  {
    containedColumns.insertColumn(3000);
    containedColumns.insertColumn(3020);
    containedColumns.insertColumn(3004);
  }
}
