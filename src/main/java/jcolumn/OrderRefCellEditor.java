package jcolumn;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jclient.RowContext;

import jtable.basic.CellUpdater;

class OrderRefCellEditor
  implements CellUpdater
{
  final OrderRefColumn column;
  
  private OrderRefCellEditor(OrderRefColumn column)
  {
    this.column = column;
  }
  
  public JComponent getEditorComponent(Object paramObject)
  {
    // The dialog items are refreshed every time an editor is requested.
    OrderRefColumn.getDialog(this.column).refreshItems();
    Object ref = this.column.getOrderRef((RowContext)paramObject);
    // Text is set only for a non-null ref, which must be a String; the selection is set even for
    // null.
    if (ref != null) {
      ((JTextField)OrderRefColumn.getDialog(this.column).getEditor().getEditorComponent()).setText((String)ref);
    }
    OrderRefColumn.getDialog(this.column).setSelectedItem(ref);
    return OrderRefColumn.getDialog(this.column);
  }
  
  public boolean isEditValid()
  {
    return OrderRefColumn.getDialog(this.column).isValidSelection();
  }
  
  OrderRefCellEditor(OrderRefColumn column, OrderRefEditorInit init)
  {
    this(column);
  }
}
