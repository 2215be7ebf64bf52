/*
 * Renders a table cell as a checkbox labeled with the localized "Roll_To" text, ticked when the
 * rollover panel's header is expanded.
 */
package feature.optionhedger.rollover;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import ji18n.Language;

class RollToCellRenderer extends JCheckBox implements TableCellRenderer {
    final RolloverPanel panel;

    RollToCellRenderer(final RolloverPanel panel) {
        this.panel = panel;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable tableIn, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        setText(Language.getString("Roll_To"));
        // Value, row and column are ignored, so every cell this renderer draws shows the same
        // tick.
        setSelected(RolloverPanel.isHeaderExpanded(panel));
        return this;
    }
}
