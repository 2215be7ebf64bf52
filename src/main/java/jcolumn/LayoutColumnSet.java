/*
 * Column set whose layouts are locked and receive ids 3000, 3020 and 3004 after the base layout is
 * built. reset inserts the same ids into a given column list.
 */
package jcolumn;

class LayoutColumnSet
  extends ColumnSetBase
{
  LayoutColumnSet(String name, int[] primaryIds, int[] secondaryIds)
  {
    super(name, primaryIds, secondaryIds);
  }
  
  public Layout createLayout()
  {
    Layout layout = super.createLayout();
    layout.setLocked(true);
    layout.getColumns().insertColumn(3000);
    layout.getColumns().insertColumn(3020);
    layout.getColumns().insertColumn(3004);
    return layout;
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
