/*
 * Base cell handler that keeps one OrderAccessor and sends field writes and editor-component
 * lookups through it. Subclasses supply the value and editing methods. By default the tooltip is
 * the text of getValue, and the renderer hook does nothing.
 */
package jcolumn.model;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

public abstract class AbstractCellHandler implements CellHandler
{
  private final OrderAccessor accessor;

  protected OrderAccessor getAccessor() { return accessor; }  
  protected AppContext getSettings() { return AppContext.getInstance(); }  
  public AbstractCellHandler( OrderAccessor accessor) 
  {
    this.accessor = accessor;
  }
  
  public void configureRenderer( ColumnTableModel model, RowContext row, Component component, 
      boolean isSelected, boolean hasFocus) { } 
  
  public String getToolTip( ColumnTableModel model, RowContext row, MouseEvent e) 
  {
    return StringUtils.asText( getValue( row));
  }
  
  protected void writeField( RowContext row, String val) {
    accessor.setField( row, val);
  }
  
  protected void writeField( RowContext row, String val, String fieldName) {
    accessor.writeField( row, val, fieldName);
  }

  protected final Component getEditorComponent( ColumnTableModel source, RowContext row) {
    return accessor.getEditorComponent( source, row);
  }
  
  /**
   * Converts a value to trimmed text, so " 1.25 " becomes "1.25". A null value stays null, so
   * callers must handle a null result.
   */
  protected String toText( Object val) {
    return val == null ? null : String.valueOf( val).trim();
  }
}
