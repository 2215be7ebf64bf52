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
  
  OrderTypeUpdateListener(OrderTypeColumn column, ColumnTableModel paramColumnTableModel, RowContext paramRowContext)
  {
    this.column = column;
    this.table = paramColumnTableModel;
    this.row = paramRowContext;
  }
  
  public void process(ContractDefinition definition, AppContext paramAppContext, ManagedFrame paramManagedFrame)
  {
    // The row index is looked up when processing runs, and only that one row is reported as
    // updated.
    int i = this.table.getRowIndex(this.row);
    this.table.fireTableRowsUpdated(i, i);
  }
  
  public void onRejected(AppContext paramAppContext, String paramString)
  {
    // A rejection is only logged; the row is not refreshed.
    StringUtils.logError("Rejected: " + paramString);
  }
}
