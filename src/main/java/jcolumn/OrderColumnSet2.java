/*
 * Column set whose extras are fifteen ids put in one at a time through insertColumn. After those
 * come the status column, ids 394 and 395, and column group 23.
 */
package jcolumn;

class OrderColumnSet2
  extends ColumnSetBase
{
  OrderColumnSet2(String name, int[] secondaryIds, int[] extraIds)
  {
    super(name, secondaryIds, extraIds);
  }
  
  public void addExtraColumns(Columns containedColumns)
  {
    containedColumns.insertColumn(59);
    containedColumns.insertColumn(58);
    containedColumns.insertColumn(61);
    containedColumns.insertColumn(383);
    containedColumns.insertColumn(384);
    containedColumns.insertColumn(385);
    containedColumns.insertColumn(386);
    containedColumns.insertColumn(387);
    containedColumns.insertColumn(388);
    containedColumns.insertColumn(28);
    containedColumns.insertColumn(29);
    containedColumns.insertColumn(30);
    containedColumns.insertColumn(31);
    containedColumns.insertColumn(0);
    containedColumns.insertColumn(99);
    // From here on, columns go in through add, addColumn and addColumnGroup instead of
    // insertColumn.
    containedColumns.add(ColumnDefs.STATUS);
    containedColumns.addColumn(394);
    containedColumns.addColumn(395);
    containedColumns.addColumnGroup(23);
  }
}
