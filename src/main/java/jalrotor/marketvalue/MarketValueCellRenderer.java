package jalrotor.marketvalue;

import java.awt.Component;

import javax.swing.JTable;

import belvalio.IContentProvider;

import jalrotor.base.TableColors;
import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTableModel;
import jtable.expandable.ExpandableCellRenderer;
import jtable.expandable.RowExpander;
import jtable.expandable.TableSorter;

/**
 * Cell renderer of the market value table.
 */
class MarketValueCellRenderer extends ExpandableCellRenderer {

    /**
     * Arguments are passed unchanged to the expandable renderer.
     */
    MarketValueCellRenderer(IContentProvider cp, String prefix, RowExpander expander, ColumnTableModel model, TableSorter sorter) {
        super(cp, prefix, expander, model, sorter);
    }

    /**
     * Styles the <code>Component</code> that renders the table cell.
     *
     * @param table      the <code>JTable</code> that is drawn
     * @param component  the component rendering the cell
     * @param row        the row index of the cell being drawn
     * @param column     the column index of the cell being drawn
     * @param isSelected true if the cell is to be rendered with the
     *                   selection highlighted; otherwise false
     * @param hasFocus   true if the cell has the focus
     * @see JTable
     */
    @Override
    public void styleCell(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        super.styleCell(table, component, row, column, isSelected, hasFocus);
        // The background is reset for every cell first, so colours from an earlier render do not
        // carry over.
        component.setBackground(TableColors.BACKGROUND);
        // Row colours come before selection and action styling, so those later steps can override
        // them.
        applyRowColors(component, row, column, isSelected);
        applySelection(component, row, column, isSelected, hasFocus);
        ActionRenderer.apply(table, this, component, TableColors.HIGHLIGHT_BACKGROUND, row, column, isSelected, hasFocus);
    }
}
