/*
 * Chooses the header text on each paint: it renders the long text through the header's default
 * renderer, measures that text against the column's current width, and renders again with the
 * short text if it does not fit. Both texts start as the columns' header texts and can be replaced
 * later through the setters.
 */
package jclient;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import jcolumn.Column;

/**
 * A column header with a long and a short text: the long one while it fits the column's width,
 * else the short one.
 */
public class DualHeaderRenderer implements TableCellRenderer {

    private String mainText;
    private String shortText;

    public DualHeaderRenderer(Column mainColumn, Column shortColumn) {
        this.mainText = mainColumn == null ? null : mainColumn.getHeaderText();
        this.shortText = shortColumn == null ? null : shortColumn.getHeaderText();
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The cell value is ignored, and the long text is rendered first so that the measurement
        // uses that renderer's font and insets.
        Component base = defaultRenderer(table).getTableCellRendererComponent(table, mainText,
                isSelected, hasFocus, row, column);
        // With no short text, the long text stays even when it overflows; a null long text falls
        // back to the short one.
        if (shortText != null && (mainText == null || !fits(table, base, mainText, column)))
            base = defaultRenderer(table).getTableCellRendererComponent(table, shortText,
                    isSelected, hasFocus, row, column);
        return base;
    }

    /** Whether the text fits the column's width in the renderer's font and insets. */
    private static boolean fits(JTable table, Component renderer, String text, int column) {
        int width = table.getColumnModel().getColumn(column).getWidth();
        // Example: a column width of 80 with text 70 px wide and insets of 4 and 4 gives 78, which
        // fits; insets of 6 and 6 give 82, which does not.
        Insets insets = renderer instanceof JComponent ? ((JComponent) renderer).getInsets() : new Insets(0, 0, 0, 0);
        int textWidth = renderer.getFontMetrics(renderer.getFont()).stringWidth(text);
        return textWidth + insets.left + insets.right <= width;
    }

    static TableCellRenderer defaultRenderer(JTable table) {
        JTableHeader header = table == null ? null : table.getTableHeader();
        // Without a table header, the default renderer of a new JTableHeader is used.
        return header != null ? header.getDefaultRenderer() : new JTableHeader().getDefaultRenderer();
    }
}
