/*
 * Selects a row of an expandable table through its controller when a click lands in the model's
 * expand column; clicks outside every column are ignored.
 */
package trader.common.buttons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jtable.expandable.ExpandController;
import jtable.expandable.ExpandableModel;

class TableExpandMouseAdapter
  extends MouseAdapter
{
  TableExpandMouseAdapter(JTable table, ExpandableModel model, ExpandController expander) {
    this.table = table;
    this.model = model;
    this.expander = expander;
  }
  
  @Override
  public void mouseClicked(MouseEvent evt) {
    // The view index is converted because getExpandColumn is a model index. Example: with the
    // expand column at model index 0 dragged to view position 2, a click in view column 2 converts
    // to 0 and selects the clicked row.
    int columnIndex = table.convertColumnIndexToModel(table.columnAtPoint(evt.getPoint()));
    if (!ButtonsPanel.altMode) {
      if (columnIndex < 0) return;
    }
    if (columnIndex == model.getExpandColumn()) {
        expander.selectRow(table.rowAtPoint(evt.getPoint()));
    }
  }

  final ExpandableModel model;
  final JTable table;
  final ExpandController expander;
    
}
