/*
 * Contract for one table column's cells: rendering, tooltips, editability, the editor and its
 * setup, and reading and writing the row's value as an object or a number. NONE is a shared
 * handler whose methods do nothing or return null, false or zero.
 */
package jcolumn.model;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;

import jclient.RowContext;

import jtable.basic.ColumnTableModel;

public interface CellHandler
{
  public static final CellHandler NONE = new NullCellHandler();
  
  public void configureRenderer( ColumnTableModel model, RowContext row, Component component, boolean isSelected, boolean hasFocus);
  public void applyState( RowContext row, boolean isSelected, Component component);
  public String getToolTip( ColumnTableModel model, RowContext row, MouseEvent e);
  public boolean isEditable( ColumnTableModel model, RowContext row);
  public TableCellEditor getCellEditor( ColumnTableModel model, RowContext row);
  public void configureEditor( ColumnTableModel model, RowContext row, Component input, boolean isSelected);
  public Object getValue( RowContext row);
  public void setValue( ColumnTableModel model, RowContext row, Object val);
  public double getNumericValue( RowContext row);
}
