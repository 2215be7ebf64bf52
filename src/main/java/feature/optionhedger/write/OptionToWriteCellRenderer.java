/*
 * Renders one shared check box labelled with the localized Option_to_Write text, checked when the
 * owning panel's header is expanded; the table, value, row and column arguments are ignored.
 */
package feature.optionhedger.write;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import ji18n.Language;

class OptionToWriteCellRenderer extends JCheckBox implements TableCellRenderer {
  final WriteOptionsPanel owner;

  OptionToWriteCellRenderer(WriteOptionsPanel owner) {
    this.owner = owner;
  }


  public Component getTableCellRendererComponent(
      JTable table,
      Object value, boolean selected, boolean focused, int row, int col)
  {
    setText(Language.get("Option_to_Write"));
    setSelected(WriteOptionsPanel.isHeaderExpanded(owner));

    return this;
  }
}
