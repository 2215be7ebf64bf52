/*
 * Draws a cell the way the table header draws it by handing the call to the header's default
 * renderer, and falls back to the plain cell renderer when there is no table, no header or no
 * header renderer.
 */
package jcolumn.sort;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a header cell the way the table's own header renders it.
 */
public class DefaultHeaderRenderer extends DefaultTableCellRenderer {
    public static final DefaultHeaderRenderer INSTANCE = new DefaultHeaderRenderer();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        TableCellRenderer header = table != null && table.getTableHeader() != null ? table.getTableHeader().getDefaultRenderer() : null;
        // Checking against this keeps the call from recursing without end when this renderer is
        // itself the header's default renderer.
        if (header != null && header != this) {
            return header.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
