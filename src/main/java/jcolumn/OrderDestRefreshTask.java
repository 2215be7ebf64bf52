/*
 * Runnable that refreshes a single row of a row table when it runs. It also holds the order
 * destination column that created it.
 */
package jcolumn;

import jclient.RowContext;

import jtable.basic.RowTable;

class OrderDestRefreshTask
  implements Runnable
{
  final RowTable table;
  final RowContext row;
  final OrderDestColumn column;
  
  OrderDestRefreshTask(OrderDestColumn column, RowTable table, RowContext row)
  {
    this.column = column;
    this.table = table;
    this.row = row;
  }
  

  public void run()
  {
    this.table.refreshRow(this.row);
  }
}
