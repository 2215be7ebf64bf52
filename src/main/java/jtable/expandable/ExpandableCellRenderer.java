package jtable.expandable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;

import belvalio.IContentProvider;
import jtable.basic.ColumnTableModel;

/**
 * An expandable table model that styles its own cells: rows are grouped by their key (the row
 * namer's), coloured by the row colourer, and each cell is styled in styleCell.
 */
public class ExpandableCellRenderer extends ExpandableJtsTableModel {
    private final RowColorProvider colors;

    public ExpandableCellRenderer(IContentProvider cp, String prefix, RowExpander expander, ColumnTableModel model, TableSorter sorter) {
        super(cp, prefix, new ColorScheme(colorsOf(expander)), model, new Labels(sorter instanceof RowKeyProvider ? (RowKeyProvider) sorter : null));
        this.colors = colorsOf(expander);
    }

    private static RowColorProvider colorsOf(RowExpander expander) {
        return expander instanceof RowColorProvider ? (RowColorProvider) expander : null;
    }

    /**
     * The cell is styled after the model painted it (the base model's renderCell passes the
     * selection and focus flags in this order).
     */
    @Override
    public void prepareRenderer(JTable table, Component renderer, int rowIndex, int colIndex, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table, renderer, rowIndex, colIndex, isSelected, hasFocus);
        styleCell(table, renderer, rowIndex, colIndex, isSelected, hasFocus);
    }

    /**
     * The styling of one cell: the table's font and text colour.
     */
    public void styleCell(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        if (table != null) {
            component.setFont(table.getFont());
            component.setForeground(table.getForeground());
        }
    }

    /** The row's background from the row colourer, given the one the cell has. */
    protected void applyRowColors(Component component, int row, int column, boolean isSelected) {
        if (colors != null) {
            component.setBackground(colors.getRowBackground(row, component.getBackground(), false));
        }
    }

    /** A selected cell takes the table selection colours. */
    protected void applySelection(Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        if (!isSelected) {
            return;
        }
        Color background = UIManager.getColor("Table.selectionBackground");
        Color foreground = UIManager.getColor("Table.selectionForeground");
        if (background != null) component.setBackground(background);
        if (foreground != null) component.setForeground(foreground);
    }

    /** The row colourer as the colour scheme of the expandable model. */
    private static class ColorScheme implements RowColorScheme {
        private final RowColorProvider colors;

        ColorScheme(RowColorProvider colors) {
            this.colors = colors;
        }

        public Color getBaseColor() {
            return colors != null ? colors.getBackground() : UIManager.getColor("Table.background");
        }

        public Color rowColor(int rowIndex, Color baseColor, boolean isSelected) {
            return colors != null ? colors.getRowBackground(rowIndex, baseColor, false) : baseColor;
        }
    }

    /** The row namer as the labels of the expandable model: a row's group is its key. */
    private static class Labels implements RowLabelProvider {
        private final RowKeyProvider keys;

        Labels(RowKeyProvider keys) {
            this.keys = keys;
        }

        public String labelFor(Object row) {
            return keys != null ? keys.getRowKey(row) : String.valueOf(row);
        }

        public String tooltipFor(Object row) {
            return keys != null ? keys.getRowName(row) : null;
        }
    }
}
