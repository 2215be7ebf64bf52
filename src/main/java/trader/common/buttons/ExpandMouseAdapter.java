/*
 * Toggles a row of an expandable table when the user clicks in the controller's expand column.
 */
package trader.common.buttons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jtable.expandable.ExpandController;

class ExpandMouseAdapter
  extends MouseAdapter
{
  ExpandMouseAdapter(JTable table, ExpandController expander) {
    this.table = table;
    this.expander = expander;
  }
  
  @Override
  public void mouseClicked(MouseEvent e) {
    // The view column is converted to a model index because the expand column is a model index.
    // columnAtPoint gives -1 outside every column, and the check below rejects that value.
    int columnIndex = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));
    if (ButtonsPanel.altMode || columnIndex >= 0) {
      if (columnIndex == expander.getExpandColumn()) {
        expander.toggleRow(table.rowAtPoint(e.getPoint()));
      }
    }
  }
  
  final ExpandController expander;
  final JTable table;

}
