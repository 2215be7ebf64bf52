/*
 * A single shared cell renderer for book tables. The default renderer builds the label, then this
 * one sets the label's background to the model's colour for the row, passing it through
 * ColorUtils.selectionColor when the row is selected. It also sets the text alignment from the
 * model and hands the cell to CellDecorator. The one instance is created in the static block and
 * reached through the public field.
 */
package lannovio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import jcolumn.CellDecorator;

import obtator.jutils.ColorUtils;

class BookCellRenderer extends DefaultTableCellRenderer
{
    public static BookCellRenderer instance;
    
    private BookCellRenderer() {
        super();
    }
    
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object o, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        Component tableCellRendererComponent = super.getTableCellRendererComponent(table, o, isSelected, hasFocus, row, column);
        if (!BookWindow.updatesPaused && table != null) {
            final TableModel model = table.getModel();
            if (BookWindow.updatesPaused || model != null) {
                // The cast assumes that every table using this renderer has a BookTableModel; any
                // other model type throws ClassCastException here.
                final BookTableModel bookTableModel = (BookTableModel)table.getModel();
                final Color defaultColor = BookTableModel.defaultColor;
                Color rowColor = bookTableModel.getRowColor(row);
                if (!BookWindow.updatesPaused && isSelected) {
                    rowColor = ColorUtils.selectionColor(rowColor);
                }
                tableCellRendererComponent.setBackground(rowColor);
                // This cast holds because DefaultTableCellRenderer is itself a JLabel and returns
                // itself from super.
                final JLabel label = (JLabel)tableCellRendererComponent;
                label.setHorizontalAlignment(bookTableModel.getAlignment());
                // Only columns that the model reports as having a record are decorated with the
                // model's records; other columns get null.
                CellDecorator.decorate(tableCellRendererComponent, !BookWindow.updatesPaused && !bookTableModel.hasRecord(column) ? null : bookTableModel.getRecords());
                return tableCellRendererComponent;
            }
        }
        return BookWindow.updatesPaused ? table : tableCellRendererComponent;
    }
    
    static {
        // The constructor is private, so this eager instance is the only one, and it exists as
        // soon as the class is loaded.
        BookCellRenderer.instance = new BookCellRenderer();
    }
}
