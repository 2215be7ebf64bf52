package jtable.basic;

import java.awt.Component;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import jcolumn.sort.Sortable;

import jtable.inline.InlineModel;

/**
 * Table model of the program's tables: a list of columns (IColumn) and a list of rows. The value
 * of every cell is its row object; the cell's column renders, edits and sets it. The rows are made
 * by createRows when first needed, so subclasses may fill their fields first.
 */
@SuppressWarnings("unchecked")
public class ColumnTableModel extends AbstractTableModel {
    /** Shared flag that the table classes read; 0 takes the normal paths. */
    public static int guard;

    private final Object columnDefinition;
    private ColumnList columns;
    private IndexedList rows;
    private InlineModel inlineHost;
    private final ChangeListener configListener = new ConfigChangeListener(this);

    public ColumnTableModel(Object columnDefinition) {
        this.columnDefinition = columnDefinition;
        this.columns = toColumnList(columnDefinition);
        if (columns instanceof TableConfig)
            ((TableConfig) columns).addChangeListener(configListener);
    }

    public ColumnTableModel(Object columnDefinition, List rows) {
        this(columnDefinition);
        setRows(rows);
    }

    /**
     * The columns of a column list, or any collection of columns.
     */
    private static ColumnList toColumnList(Object definition) {
        if (definition instanceof ColumnList)
            return (ColumnList) definition;
        ColumnList list = new ColumnList();
        if (definition instanceof Collection)
            list.addAll((Collection) definition);
        else if (definition instanceof IColumn[])
            list.addColumns((IColumn[]) definition);
        return list;
    }

    // ------------------------------------------------------------------ row list hooks

    protected IndexedList createRows() {
        return createRowList();
    }

    protected IndexedList createRowList() {
        return createTableData();
    }

    protected TableData createTableData() {
        return new TableData();
    }

    public IndexedList rows() {
        if (rows == null)
            rows = createRows();
        return rows;
    }

    public IndexedList getRows() {
        return rows();
    }

    public IndexedList getRowList() {
        return rows();
    }

    public IndexedList getTableData() {
        return rows();
    }

    public Iterator rowIterator() {
        return rows().iterator();
    }

    public boolean hasRows() {
        return !rows().isEmpty();
    }

    public void setRows(List newRows) {
        if (newRows instanceof IndexedList) {
            rows = (IndexedList) newRows;
        } else {
            rows = createRows();
            rows.clear();
            if (newRows != null)
                rows.addAll(newRows);
        }
        fireTableDataChanged();
    }

    public void resetRows() {
        rows = createRows();
        fireTableDataChanged();
    }

    public void clearRows() {
        rows().clear();
        fireTableDataChanged();
    }

    public void clear() {
        clearRows();
    }

    public int appendRow(Object row) {
        int index = rows().addAndGetIndex(row);
        fireTableRowsInserted(index, index);
        return index;
    }

    public int add(Object row) {
        return appendRow(row);
    }

    public int insertRow(Object row, int index) {
        int inserted = rows().insertAndGetIndex(index, row);
        fireTableRowsInserted(inserted, inserted);
        return inserted;
    }

    public void replaceRow(int index, Object row) {
        rows().set(index, row);
        fireTableRowsUpdated(index, index);
    }

    /**
     * Removes the row; false when the model does not hold it.
     */
    public boolean removeRow(Object row) {
        int index = indexOf(row);
        if (index < 0)
            return false;
        rows().remove(index);
        fireTableRowsDeleted(index, index);
        return true;
    }

    public boolean removeItem(Object row) {
        return removeRow(row);
    }

    public void sortRows(Comparator comparator) {
        Collections.sort(rows(), comparator);
        fireTableDataChanged();
    }

    public void fireRowUpdated(Object row) {
        int index = indexOf(row);
        if (index >= 0)
            fireTableRowsUpdated(index, index);
    }

    public int indexOf(Object row) {
        return rows().indexOf(row);
    }

    public int getRowIndex(Object row) {
        return indexOfRow(row);
    }

    public int indexOfRow(Object row) {
        return indexOf(row);
    }

    public int indexOfValue(Object row) {
        return indexOf(row);
    }

    // ------------------------------------------------------------------ row objects

    /**
     * The row object shown in the cell; subclasses with rows of their own answer here.
     */
    public Object getRowObject(int row, int column) {
        IndexedList list = rows();
        return row >= 0 && row < list.size() ? list.get(row) : null;
    }

    public Object getRowAt(int row, int column) {
        return getRowObject(row, column);
    }

    public Object getRowValue(int row, int column) {
        return getRowObject(row, column);
    }

    public Object getRow(int row, int column) {
        return getRowObject(row, column);
    }

    public Object getRow(int row) {
        return getRowObject(row, -1);
    }

    public Object rowAt(int row, int column) {
        return getRowObject(row, column);
    }

    public Object rowAt(int row) {
        return getRowObject(row, -1);
    }

    public Object getAt(int row, int column) {
        return getRowObject(row, column);
    }

    public Object valueAt(int row, int column) {
        return getRowObject(row, column);
    }

    public Object getCellObject(int row, int column) {
        return getRowObject(row, column);
    }

    // ------------------------------------------------------------------ columns

    public ColumnList columns() {
        return columns;
    }

    public ColumnList getColumns() {
        return columns;
    }

    public ColumnList getColumnList() {
        return columns;
    }

    public ColumnList getColumnSet() {
        return columns;
    }

    public Object getColumnDefinition() {
        return columnDefinition;
    }

    /**
     * The model shows the new columns; when they are a table configuration, the model follows its
     * changes.
     */
    public void setColumns(ColumnList newColumns) {
        if (columns instanceof TableConfig)
            ((TableConfig) columns).removeChangeListener(configListener);
        this.columns = newColumns;
        if (columns instanceof TableConfig)
            ((TableConfig) columns).addChangeListener(configListener);
        fireTableStructureChanged();
    }

    public TableConfig getConfig() {
        if (columns instanceof TableConfig)
            return (TableConfig) columns;
        TableConfig config = new TableConfig();
        config.addAll(columns);
        return config;
    }

    public void setConfig(TableConfig config) {
        setColumns(config);
    }

    public TableColumnModel getColumnModel() {
        return columns.getColumnModel();
    }

    /**
     * The column of the cell; the same for every row unless a subclass says otherwise. Null when
     * the index is out of range.
     */
    public IColumn getColumn(int column, int row) {
        return column >= 0 && column < columns.size() ? columns.getColumn(column) : null;
    }

    public IColumn getColumnAt(int column, int row) {
        return getColumn(column, row);
    }

    public IColumn columnAt(int column, int row) {
        return getColumn(column, row);
    }

    public IColumn findColumn(int column, int row) {
        return getColumn(column, row);
    }

    public boolean isSortableColumn(int column) {
        return getColumn(column, -1) instanceof Sortable;
    }

    // ------------------------------------------------------------------ TableModel

    public int getRowCount() {
        return rows().size();
    }

    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int column) {
        IColumn c = getColumn(column, -1);
        return c == null ? "" : c.getHeaderText();
    }

    public Object getValueAt(int row, int column) {
        return getRowObject(row, column);
    }

    public boolean isCellEditable(int row, int column) {
        IColumn c = getColumn(column, row);
        return c != null && c.isEditable(this, getRowObject(row, column));
    }

    public void setValueAt(Object value, int row, int column) {
        IColumn c = getColumn(column, row);
        if (c == null)
            return;
        c.onValueSet(this, getRowObject(row, column), value);
        fireTableCellUpdated(row, column);
    }

    // ------------------------------------------------------------------ rendering and editing

    /**
     * Renders the cell into the renderer component: the cell's column paints it.
     */
    public void renderCell(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        prepareRenderer(table, component, row, column, isSelected, hasFocus);
    }

    public void prepareRenderer(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        IColumn c = getColumn(column, row);
        if (c != null)
            c.onRenderCell(this, getRowObject(row, column), component, isSelected, hasFocus);
    }

    /**
     * Adjusts a rendered cell: odd and selected rows are brightened.
     */
    public void configureRenderer(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        decorateCell(table, component, row, column, isSelected, hasFocus);
    }

    public void decorateCell(JTable table, Component component, int row, int column, boolean isSelected, boolean hasFocus) {
        decorate(component, row, column, isSelected);
    }

    public void decorate(Component component, int row, int column, boolean isSelected) {
        ActionRenderer.paintAlternatingRow(this, component, row, column, isSelected);
    }

    /**
     * Lets the cell's column set up the editor component for the row.
     */
    public void prepareEditor(JComponent editor, int row, int column, boolean isSelected) {
        IColumn c = getColumn(column, row);
        if (c != null)
            c.onEditCell(this, getRowObject(row, column), editor, isSelected);
    }

    /**
     * The model is no longer shown: it stops following the column configuration.
     */
    public void dispose() {
        if (columns instanceof TableConfig)
            ((TableConfig) columns).removeChangeListener(configListener);
    }

    // ------------------------------------------------------------------ inline editing

    public InlineModel inlineHost() {
        return inlineHost;
    }

    public InlineModel getInlineController() {
        return inlineHost;
    }

    public void setInlineHost(InlineModel host) {
        this.inlineHost = host;
    }

    /**
     * Columns of the configuration were shown, hidden or moved: the table takes its structure
     * again.
     */
    static class ConfigChangeListener implements ChangeListener {
        private final ColumnTableModel model;

        ConfigChangeListener(ColumnTableModel model) {
            this.model = model;
        }

        public void stateChanged(ChangeEvent e) {
            model.fireTableStructureChanged();
        }
    }

    /**
     * A mouse event at x, y of the table showing this model: the column of the cell there hears
     * it, with the cell's row; outside the cells nothing does.
     */
    public void handleMouseEvent(RowContext context, int x, int y, java.awt.event.MouseEvent e) {
        java.awt.Point p = new java.awt.Point(x, y);
        int row = context.rowAtPoint(p);
        int column = context.columnAtPoint(p);
        if (row < 0 || column < 0)
            return;
        int modelRow = context.convertRowIndexToModel(row);
        int modelColumn = context.convertColumnIndexToModel(column);
        IColumn c = getColumn(modelColumn, modelRow);
        if (c != null)
            c.onMouseEvent(getRowObject(modelRow, modelColumn), e);
    }
}
