package jtable.jtsrow;

import java.awt.Component;

import javax.swing.JTable;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.IndexedList;
import jtable.layout.RowSource;

/**
 * Table model whose rows come from a row source; by default the source holds the model's own row
 * list.
 */
public class RowTableModel extends ColumnTableModel implements RowsModel {
    private RowSource rowSource;

    public RowTableModel(Object columnDefinition) {
        super(columnDefinition);
    }

    public RowSource getRowSource() {
        if (rowSource == null)
            rowSource = new RowSource(rows());
        return rowSource;
    }

    public void setRowSource(RowSource rowSource) {
        this.rowSource = rowSource;
    }

    /**
     * The column that shows the cell; subclasses with columns of their own answer here.
     */
    public IColumn getColumnInfo(int column, int row) {
        return super.getColumn(column, row);
    }

    public IColumn getColumn(int column, int row) {
        return getColumnInfo(column, row);
    }

    /**
     * Removes the row at the index and tells the listeners; null when there is no such row.
     */
    public Object deleteRow(int row) {
        IndexedList list = rows();
        if (row < 0 || row >= list.size())
            return null;
        Object removed = list.remove(row);
        rowRemoved(row, removed);
        fireTableRowsDeleted(row, row);
        return removed;
    }

    /**
     * Called for each row that leaves the model, while its index is still known.
     */
    protected void rowRemoved(int index, Object row) {
    }

    /**
     * Gives a rendered cell its border and the table's selection painting, then the row's own
     * colouring of the cell.
     */
    public void applyCellStyle(JTable table, Component cell, int row, int column, boolean selected, boolean focused) {
        ActionRenderer.prepareRenderer(table, this, cell, ActionRenderer.defaultRenderer, row, column, selected, focused);
        Object rowObject = getRowObject(row, column);
        if (rowObject instanceof jclient.RowContext)
            ((jclient.RowContext) rowObject).decorateCell(null, getColumn(column, row), cell, selected, focused);
    }

    public void configureRenderer(Component component, int row, int column, boolean selected) {
        decorate(component, row, column, selected);
    }
}
