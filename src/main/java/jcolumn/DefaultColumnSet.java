/*
 * Column set built from the given id arrays that adds id 393 as its single extra column.
 */
package jcolumn;

class DefaultColumnSet
  extends ColumnSetBase
{
  DefaultColumnSet(String name, int[] secondaryIds, int[] extraIds)
  {
    super(name, secondaryIds, extraIds);
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    containedColumns.addColumn(393);
  }
}
