/*
 * Passes its column definition unchanged to the base column table model.
 */
package feature.fx.cell;

import jtable.basic.ColumnTableModel;

public class FxCellTableModel extends ColumnTableModel
{
  public FxCellTableModel(Object columnDefinition)
  {
    super(columnDefinition);
  }
}
