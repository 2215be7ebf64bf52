/*
 * Gives cell handlers a row's order, writes text to a named or default row field, refreshes
 * components and finds the editor component.
 */
package jcolumn.model;

import java.awt.Component;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

public interface OrderAccessor
{
  public Order getOrder( RowContext row);
  public void writeField( RowContext row, String val, String fieldName);
  public void setField( RowContext row, String val);
  public void refreshComponent( Component component);
  public Component getEditorComponent( ColumnTableModel source, Object row);  
}
