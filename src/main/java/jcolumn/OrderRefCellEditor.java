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
  
  public JComponent createEditor(Object row)
  {
    // The dialog items are refreshed every time an editor is requested.
    this.column.dialog.refreshItems();
    Object ref = this.column.getValue((RowContext)row);
    // Text is set only for a non-null ref, which must be a String; the selection is set even for
    // null.
    if (ref != null) {
      ((JTextField)this.column.dialog.getEditor().getEditorComponent()).setText((String)ref);
    }
    this.column.dialog.setSelectedItem(ref);
    return this.column.dialog;
  }
  
  public boolean isEditValid()
  {
    return this.column.dialog.isValidSelection();
  }
  
  /**
   * An entry that the dialog does not take (isValidSelection) keeps the edit from being applied.
   */
  public boolean handleEditingStopped()
  {
    return !isEditValid();
  }

  /**
   * Points the dialog at the row about to be edited.
   */
  public void update(Object row)
  {
    createEditor(row);
  }

  OrderRefCellEditor(OrderRefColumn column, OrderRefEditorInit init)
  {
    this(column);
  }
}
