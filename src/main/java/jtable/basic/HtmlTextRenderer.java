/*
 * Renders each cell through the default renderer, so selection colours, font and focus border
 * apply, then replaces its text with an HTML version of the value.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell's text as HTML.
 */
public class HtmlTextRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String text = value == null ? "" : value.toString();
        // Text already starting with "<html>" is kept as is; any other is wrapped, so "a<b>b</b>"
        // becomes "<html>a<b>b</b></html>" and a null value becomes "<html></html>".
        setText(text.startsWith("<html>") ? text : "<html>" + text + "</html>");
        return this;
    }
}
