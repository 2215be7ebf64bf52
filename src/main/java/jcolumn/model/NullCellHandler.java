/*
 * Handler behind CellHandler.NONE. Each method does nothing or returns null, false or zero, so
 * such a column is never editable and has no editor, value or tooltip.
 */
package jcolumn.model;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;

import jclient.RowContext;

import jtable.basic.ColumnTableModel;

class NullCellHandler implements CellHandler
{
  /**
   * The numeric value is 0 here, whereas PriceCellHandler returns Double.MAX_VALUE when a row has
   * no order.
   */
  public double getNumericValue( RowContext row) { return 0; }  
  public TableCellEditor getCellEditor( ColumnTableModel model, RowContext row) { return null; }
  public String getToolTip( ColumnTableModel model, RowContext row, MouseEvent e) { return null; } 
  public void applyState( RowContext row, boolean isSelected, Component component) {}
  public Object getValue( RowContext row) { return null; }
  public boolean isEditable( ColumnTableModel model, RowContext row) { return false; } 
  public void configureEditor( ColumnTableModel model, RowContext row, Component input, boolean isSelected) {}
  public void configureRenderer( ColumnTableModel model, RowContext row, Component component, boolean isSelected, boolean hasFocus) {}
  public void setValue( ColumnTableModel model, RowContext row, Object val) {}
}
