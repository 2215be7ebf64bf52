/*
 * Sets up the order-ref column's editing. It builds an account dialog from the client's order
 * refs, restricts what its text field accepts, and stores both the dialog and a cell editor
 * wrapping it on the column.
 */
package jcolumn;

import javax.swing.JTextField;

import feature.oats.dialog.AccountDialog;

import jclient.AppContext;

import jtable.basic.MiscCellEditor;

import trader.common.document.RestrictedDocument;

class OrderRefEditorInit
  implements Runnable
{
  final AppContext session;
  final OrderRefColumn column;
  
  OrderRefEditorInit(OrderRefColumn column, AppContext session)
  {
    this.column = column;
    this.session = session;
  }
  
  public void run()
  {
    this.column.dialog = new AccountDialog(this.session.getClient().getOrderRefs());
    JTextField textField = (JTextField)this.column.dialog.getEditor().getEditorComponent();
    textField.setDocument(new RestrictedDocument());
    // Both the MiscCellEditor and the OrderRefCellEditor use column.dialog, so the dialog is
    // assigned first.
    this.column.m_cellEditor = new MiscCellEditor(this.column.dialog, true, new OrderRefCellEditor(this.column, null));
  }
}
