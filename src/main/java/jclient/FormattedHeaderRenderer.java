package jclient;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;
import jcolumn.ValueFormatter;

/**
 * A column header whose text follows the table's active order: the formatting column's text for
 * that order, or the main column's header text while there is none.
 */
public class FormattedHeaderRenderer implements ActiveOrderListener, TableCellRenderer {
    private final Column mainColumn;
    private final Column formatColumn;
    private String text;

    public FormattedHeaderRenderer(Column mainColumn, Column formatColumn) {
        this.mainColumn = mainColumn;
        this.formatColumn = formatColumn;
        onActiveOrder(null);
    }

    public void onActiveOrder(Order order) {
        if (order != null && formatColumn instanceof ValueFormatter)
            text = ((ValueFormatter) formatColumn).format(order);
        else
            text = mainColumn == null ? null : mainColumn.getHeaderText();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return DualHeaderRenderer.defaultRenderer(table).getTableCellRendererComponent(table, text,
                isSelected, hasFocus, row, column);
    }
}
