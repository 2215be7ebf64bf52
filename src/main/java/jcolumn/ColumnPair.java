/*
 * Swing table column that carries two columns, a primary and a secondary. It also keeps the model
 * index and width it passes on to TableColumn.
 */
package jcolumn;

import javax.swing.table.TableColumn;

public class ColumnPair
  extends TableColumn
{
  private final Column primary;
  private final Column secondary;
  
  public Column getPrimary()
  {
    return this.primary;
  }
  
  public Column getSecondary()
  {
    return this.secondary;
  }
  
  public ColumnPair(int columnIndex, int width, Column primary, Column secondary)
  {
    super(columnIndex, width);
    this.primary = primary;
    this.secondary = secondary;
  }
}
