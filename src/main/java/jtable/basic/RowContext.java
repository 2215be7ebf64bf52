package jtable.basic;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.jtsrow.RowKey;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

/**
 * The table of a column model: each cell's value is its row object, and the cell's column
 * handles the mouse on it. In the header, a release on the column that was pressed is a sort
 * request to it (the columns' cell handlers take a row); in the body the column hears presses,
 * releases, clicks, and the mouse entering and leaving its cells. Rows may carry overlines, made
 * by createOverlineModel.
 */
public class RowContext extends JtsTable {
    /** Shared flags that the columns set while editing. */
    public static boolean editFailed;
    public static boolean skipUpdate;

    private final OverlineMap overlines = new OverlineMap(this, null);
    private final AutoResizeColumns autoResizer;
    private IColumn pressedColumn;
    private int pressedRow = -1;
    private IColumn hoverColumn;
    private Object hoverRow;

    public RowContext(TableModel model, TableColumnModel columns) {
        super(model, columns);
        autoResizer = new AutoResizeColumns(this);
        TableControllerFullMouseHandler mouse = new TableControllerFullMouseHandler(this, null);
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        if (getTableHeader() != null)
            getTableHeader().addMouseListener(new TableControllerMouseHandler(this));
        addPropertyChangeListener(new TableControllerPropertyListener(this));
    }

    public RowContext(Object model, TableColumnModel columns) {
        this((TableModel) model, columns);
    }

    public ColumnTableModel getTableModel() {
        return (ColumnTableModel) getModel();
    }

    public ColumnTableModel getColumnTableModel() {
        return (ColumnTableModel) getModel();
    }

    /**
     * The row object of the selected row; null without a selection.
     */
    public Object getSelectedItem() {
        int row = getSelectedRow();
        if (row < 0 || getColumnCount() == 0)
            return null;
        return getModel().getValueAt(convertRowIndexToModel(row), 0);
    }

    /**
     * The column under the mouse, in the header or in the body; null when there is none.
     */
    public IColumn getColumnAt(MouseEvent e) {
        Point p = e.getPoint();
        int viewColumn = e.getSource() instanceof JTableHeader ? ((JTableHeader) e.getSource()).columnAtPoint(p) : columnAtPoint(p);
        if (viewColumn < 0 || !(getModel() instanceof ColumnTableModel))
            return null;
        int row = e.getSource() instanceof JTableHeader ? -1 : rowAtPoint(p);
        return getTableModel().getColumn(convertColumnIndexToModel(viewColumn), row);
    }

    /**
     * The renderer of the cell's column, which paints the row object through the model; a
     * renderer set on the table column, or a cell without a column, keeps JTable's own.
     */
    public TableCellRenderer getCellRenderer(int row, int column) {
        IColumn c = getColumnModel().getColumn(column).getCellRenderer() != null ? null
                : columnOfCell(convertRowIndexToModel(row), column);
        TableCellRenderer renderer = c == null ? null : c.getRenderer(getTableModel());
        return renderer != null ? renderer : super.getCellRenderer(row, column);
    }

    /**
     * The editor of the cell's column for the row object; an editor set on the table column, or a
     * column without one, keeps JTable's own.
     */
    public TableCellEditor getCellEditor(int row, int column) {
        int modelRow = convertRowIndexToModel(row);
        IColumn c = getColumnModel().getColumn(column).getCellEditor() != null ? null : columnOfCell(modelRow, column);
        TableCellEditor editor = c == null ? null : c.getEditor(getTableModel(), rowOfCell(modelRow, column));
        return editor != null ? editor : super.getCellEditor(row, column);
    }

    /**
     * Sets the column widths from their widest cells; with fill, they are scaled to the table's
     * width.
     */
    public void executeAutoResize(boolean fill) {
        autoResizer.autoResize(this, fill, null);
    }

    /**
     * Called after the columns handled a mouse release in the body.
     */
    protected void onMouseEvent(MouseEvent e) {
    }

    // ------------------------------------------------------------------ overlines

    /**
     * The overline model of the data type; none by default.
     */
    protected OverlineModel createOverlineModel(OverlineDataType type) {
        return null;
    }

    public void setOverlineEnabled(RowKey row, OverlineDataType type, boolean enabled) {
        OverlineMap.applyRow(overlines, row, type, enabled);
    }

    public void setOverlineEnabled(int index, OverlineDataType type, boolean enabled) {
        OverlineMap.applyIndex(overlines, index, type, enabled);
    }

    public boolean isOverlineEnabled(RowKey row, OverlineDataType type) {
        return OverlineMap.isRowOverlaid(overlines, row, type);
    }

    /**
     * Lets every overline of the table look at the row again.
     */
    public void refreshOverlines(RowKey row) {
        OverlineMap.applyRowToAll(overlines, row);
    }

    /**
     * Lets every overline of the table look at each of the model's rows again.
     */
    public void reloadOverlines() {
        if (!(getModel() instanceof ColumnTableModel))
            return;
        Object[] rows = getTableModel().getRows().toArray();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] instanceof RowKey)
                refreshOverlines((RowKey) rows[i]);
        }
    }

    /**
     * Makes the table's overline of the data type present (when the table gives a model for it)
     * and lets it look at each of the model's rows.
     */
    public void showOverline(OverlineDataType type) {
        jtable.overline.OverlineHandler handler = OverlineMap.getOrCreate(overlines, type);
        if (handler == null || !(getModel() instanceof ColumnTableModel))
            return;
        Object[] rows = getTableModel().getRows().toArray();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] instanceof RowKey)
                handler.applyToRow((RowKey) rows[i]);
        }
    }

    public void removeOverline(OverlineDataType type) {
        OverlineMap.removeHandler(overlines, type);
    }

    public void removeOverline() {
        OverlineMap.stopAndClear(overlines);
    }

    public void destroy() {
        removeOverline();
        super.destroy();
    }

    // ------------------------------------------------------------------ event dispatch

    private IColumn columnOfCell(int row, int viewColumn) {
        if (viewColumn < 0 || !(getModel() instanceof ColumnTableModel))
            return null;
        return getTableModel().getColumn(convertColumnIndexToModel(viewColumn), row);
    }

    private Object rowOfCell(int row, int viewColumn) {
        return getTableModel().getRowObject(row, convertColumnIndexToModel(viewColumn));
    }

    static void handlePressed(RowContext table, MouseEvent e) {
        IColumn column = table.getColumnAt(e);
        table.pressedColumn = column;
    }

    /**
     * A release on the column that was pressed may sort by it.
     */
    static void handleReleased(RowContext table, MouseEvent e) {
        IColumn column = table.getColumnAt(e);
        IColumn pressed = table.pressedColumn;
        table.pressedColumn = null;
        if (column != null && column == pressed)
            column.handleSortRequest(table, e);
    }

    static void handleFullPressed(RowContext table, MouseEvent e) {
        int viewRow = table.rowAtPoint(e.getPoint());
        int row = viewRow < 0 ? -1 : table.convertRowIndexToModel(viewRow);
        int viewColumn = table.columnAtPoint(e.getPoint());
        IColumn column = row < 0 ? null : table.columnOfCell(row, viewColumn);
        table.pressedColumn = column;
        table.pressedRow = row;
        if (column == null)
            return;
        Object rowObject = table.rowOfCell(row, viewColumn);
        column.onMousePressed(table.getTableModel(), rowObject, e);
        column.onRowPressed(table, table.getTableModel(), rowObject, e);
    }

    /**
     * A release on the cell that was pressed is also a click on it.
     */
    static void handleFullReleased(RowContext table, MouseEvent e) {
        int viewRow = table.rowAtPoint(e.getPoint());
        int row = viewRow < 0 ? -1 : table.convertRowIndexToModel(viewRow);
        int viewColumn = table.columnAtPoint(e.getPoint());
        IColumn column = row < 0 ? null : table.columnOfCell(row, viewColumn);
        boolean click = column != null && column == table.pressedColumn && row == table.pressedRow;
        table.pressedColumn = null;
        table.pressedRow = -1;
        if (column != null) {
            Object rowObject = table.rowOfCell(row, viewColumn);
            column.onMouseReleased(table.getTableModel(), rowObject, e);
            column.onRowReleased(table, table.getTableModel(), rowObject, e);
            if (click)
                column.onMouseClicked(table.getTableModel(), rowObject, e);
        }
        table.onMouseEvent(e);
    }

    /**
     * Tells the columns when the mouse leaves one cell and enters another.
     */
    static void handleMoved(RowContext table, MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int viewColumn = table.columnAtPoint(e.getPoint());
        IColumn column = row < 0 ? null : table.columnOfCell(row, viewColumn);
        Object rowObject = column == null ? null : table.rowOfCell(row, viewColumn);
        if (column == table.hoverColumn && rowObject == table.hoverRow)
            return;
        handleExited(table, e);
        table.hoverColumn = column;
        table.hoverRow = rowObject;
        if (column != null)
            column.onMouseEntered(table.getTableModel(), rowObject, e);
    }

    static void handleExited(RowContext table, MouseEvent e) {
        IColumn column = table.hoverColumn;
        Object rowObject = table.hoverRow;
        table.hoverColumn = null;
        table.hoverRow = null;
        if (column != null)
            column.onMouseExited(table.getTableModel(), rowObject, e);
    }

    /**
     * A new model or column model may bring new columns, which are sized when auto resizing is
     * on.
     */
    static void handlePropertyChange(RowContext table, PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if (table.autoResizer != null && ("model".equals(name) || "columnModel".equals(name)))
            table.autoResizer.propertyChange(e);
    }
}
