package feature.optionhedger.write;

import feature.optionhedger.TableRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnTableModel;

import trader.common.IconRegistry;

/**
 * The pencil cell of a line: a click hands the line to the table model's action, which edits the
 * position the line belongs to.
 */
public class PencilColumn extends WriteOptionsColumn
{
  /** Its own renderer, so the icon set here stays out of the other columns' cells; it hands the cell to renderCell. */
  private final DefaultTableCellRenderer renderer = new jtable.basic.TextRenderer();

  PencilColumn() {
    super("", SwingConstants.CENTER, null, null, 20);
  }

  @Override
  public Object getValue(Object o) {
    return null;
  }

  @Override
  public TableCellRenderer getRenderer(ColumnTableModel model) {
    return renderer;
  }

  @Override
  public void onRenderCell(ColumnTableModel model, Object value, Component component, boolean selected, boolean focused) {
    super.onRenderCell(model, value, component, selected, focused);
    if (component instanceof JLabel) {
      ((JLabel) component).setIcon(IconRegistry.PENCIL.getIcon());
    }
  }

  @Override
  public void onMouseClicked(ColumnTableModel model, Object value, MouseEvent e) {
    ((HedgerTableModel) model).onRowAction((TableRow) value);
  }
}
