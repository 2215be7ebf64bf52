/*
 * Processor that redraws one table row once a contract definition arrives, and logs the reason
 * when the request is rejected.
 */
package jcolumn;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.Processor;
import jclient.RowContext;

import jsecdef.ContractDefinition;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

class OrderTypeUpdateListener
  implements Processor
{
  final ColumnTableModel table;
  final RowContext row;
  final OrderTypeColumn column;
  
  OrderTypeUpdateListener(OrderTypeColumn column, ColumnTableModel table, RowContext row)
  {
    this.column = column;
    this.table = table;
    this.row = row;
  }
  
  public void process(ContractDefinition definition, AppContext context, ManagedFrame frame)
  {
    // The index is looked up when process runs, so the row is found wherever it sits at that
    // moment. The update event covers that row alone.
    int i = this.table.getRowIndex(this.row);
    this.table.fireTableRowsUpdated(i, i);
  }
  
  public void onRejected(AppContext context, String reason)
  {
    StringUtils.logError("Rejected: " + reason);
  }
}
