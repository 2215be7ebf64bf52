/*
 * Renders a marker cell as a centered icon that the controller picks for the row's base key. The
 * text is cleared and the background comes from the model's RowColorScheme before alternating-row
 * painting is applied. getValue gives the same row's expanded state for the ForQA interface and
 * reads it while holding the table's tree lock. The table's model must be an
 * ExpandableJtsTableModel, because both methods cast it.
 */
package jtable.expandable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jtable.basic.ActionRenderer;

import jutils.StringUtils;

import jxmlable.ForQA;

import trader.common.TitleButtonIcon;

import obtator.jutils.AppFlags;

public class MarkerCellRenderer extends DefaultTableCellRenderer implements ForQA {
  public boolean getValue(final JTable table, final boolean ignored, final boolean ignored_2, final int rowIndex, final int colIndex) {
    Object lock = table;
    if (ExpandableController.guard == 0) {
      if (lock == null) {
        StringUtils.logError("QA Error: table is null during MarkerCellRenderer.getValue()");
        return false;
      }
      lock = table.getTreeLock();
    }
    synchronized(lock) {
      final ExpandableController model = ((ExpandableJtsTableModel)table.getModel()).getController();
      // isExpanded is asked about the base key from keyAt, not about the visible row index.
      return model.isExpanded(model.keyAt(rowIndex));
    }
  }
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
    int oldCounter = ExpandableController.guard;

    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, colIndex);

    final ExpandableJtsTableModel model = (ExpandableJtsTableModel)table.getModel();
    final ExpandableController controller = model.getController();

    final int keyIndex = controller.keyAt(rowIndex);

    // super has painted the cell value as text; clearing it leaves only the icon.
    setText("");

    TitleButtonIcon icon = controller.iconFor(keyIndex);

    if (oldCounter == 0) {
      if (icon != null) {
        setIcon(controller.iconFor(keyIndex).getIcon());
      } else {
        setIcon(null);
      }

      setHorizontalAlignment(SwingConstants.CENTER);
      // The row color starts from the scheme's base color rather than the default background that
      // super set.
      setBackground(model.getColorScheme().rowColor(rowIndex, model.getColorScheme().getBaseColor(), isSelected));

      ActionRenderer.paintAlternatingRow(table.getModel(), this, rowIndex, colIndex, isSelected);
    }

    if (AppFlags.enabled)
      ExpandableController.guard = oldCounter + 1;

    return this;
  }
}
