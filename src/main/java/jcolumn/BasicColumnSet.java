/*
 * Column set built from the given id arrays. Its extras are the contract and status columns, then
 * column 393 and column group 23, added in that order.
 */
package jcolumn;

class BasicColumnSet
  extends ColumnSetBase
{
  BasicColumnSet(String name, int[] ids, int[] defaultIds)
  {
    super(name, ids, defaultIds);
  }
  
  protected int[] getBaseColumnIds()
  {
    return super.getBaseColumnIds();
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    containedColumns.add(ColumnDefs.CONTRACT);
    containedColumns.add(ColumnDefs.STATUS);
    containedColumns.addColumn(393);
    containedColumns.addColumnGroup(23);
  }
}
