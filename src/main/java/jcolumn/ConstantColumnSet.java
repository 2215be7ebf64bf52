/*
 * Column set built from the given id arrays whose only extra column is id 393.
 */
package jcolumn;

class ConstantColumnSet
  extends ColumnSetBase
{
  ConstantColumnSet(String name, int[] secondaryIds, int[] extraIds)
  {
    super(name, secondaryIds, extraIds);
  }
  

  public void addExtraColumns(Columns containedColumns)
  {
    containedColumns.addColumn(393);
  }
}
