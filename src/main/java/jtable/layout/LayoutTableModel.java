package jtable.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jclient.OrderRow;
import jclient.RowContext;

import jcolumn.Layout;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableRowListener;
import jtable.jtsrow.ListRow;
import jtable.row.BaseRowTable;

import trader.common.data.table.SymbolTable;
import trader.common.data.table.TableHost;
import trader.common.data.table.UnderlyingModel;

/**
 * The table model of a layout: its columns are the layout's columns in the layout's order, its
 * rows the model's row list. While active it follows the layout's changes. The row listeners
 * (the table's news feed handler) hear of each row that comes in or leaves.
 */
public class LayoutTableModel extends BaseRowTable {
    /** Shared flag that the layout classes read; false takes the normal paths. */
    public static boolean flowFlag;

    private Layout layout;
    /** The second constructor argument: the row source or the table profile. */
    private final Object profile;
    private RowSource source;
    private final Object key;
    private final boolean keyCheck;
    private final List rowListeners = new ArrayList();
    /** The table that shows this model (a TableHost handed in as the key); null once released. */
    private TableHost host;
    private UnderlyingModel underlyingModel;
    private final TitlePane titlePane = new TitlePane();
    private final ColumnFinder columnFinder = new ColumnFinder();
    private final Observer layoutObserver = new Observer() {
        public void update(Observable observable, Object arg) {
            setColumns(columnsOf(layout));
        }
    };

    public LayoutTableModel(Layout layout, Object profile, boolean keyCheck) {
        this(layout, profile, null, keyCheck);
    }

    public LayoutTableModel(Layout layout, Object profile, Object key, boolean keyCheck) {
        super(false);
        this.layout = layout;
        this.profile = profile;
        this.key = key;
        this.keyCheck = keyCheck;
        if (key instanceof TableHost) {
            host = (TableHost) key;
        }
        if (profile instanceof RowSource) {
            setRowSource((RowSource) profile);
        }
        setColumns(columnsOf(layout));
    }

    /** The layout's columns in the order the table shows them; none without a layout. */
    private static ColumnList columnsOf(Layout layout) {
        ColumnList list = new ColumnList();
        if (layout != null) {
            for (int i = 0; i < layout.getColumnCount(); i++) {
                list.add(layout.getColumn(i));
            }
        }
        return list;
    }

    /** Finds the model's columns by index and name. */
    public ColumnFinder columnFinder() {
        return columnFinder;
    }

    /** The layout side of the table, which keeps the widths of layouts that do not save them. */
    public TitlePane getTitlePane() {
        return titlePane;
    }

    /** The model that sets the underlyings of the table's rows; none unless one is set. */
    public UnderlyingModel getUnderlyingModel() {
        return underlyingModel;
    }

    public void setUnderlyingModel(UnderlyingModel underlyingModel) {
        this.underlyingModel = underlyingModel;
    }

    /** The settings of the table's layout (a subclass's own, where it keeps one). */
    public LayoutSettings getSettings() {
        return getLayout().getSettings();
    }

    public Layout getLayout() {
        return layout;
    }

    /** The rows the model shows: the row source it was made with, else its own row list. */
    public RowSource getSource() {
        if (source == null) {
            source = profile instanceof RowSource ? (RowSource) profile : new RowSource(rows());
        }
        return source;
    }

    /** Shows the columns of another layout; an active model follows the new layout from now on. */
    public void setLayout(Layout newLayout) {
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
        }
        layout = newLayout;
        if (isActive() && layout != null) {
            layout.addLayoutObserver(layoutObserver);
        }
        setColumns(columnsOf(layout));
    }

    /** Starts following the layout: a change of its columns changes the table's columns. */
    public void activate() {
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
            layout.addLayoutObserver(layoutObserver);
            setColumns(columnsOf(layout));
        }
        setActive(true);
    }

    /** Stops following the layout. */
    public void release() {
        setActive(false);
        if (layout != null) {
            layout.removeLayoutObserver(layoutObserver);
        }
    }

    /** The column shown at the view index, after reverseIndex; an order row picks its own (an order column of the layout). */
    @Override
    public IColumn getColumn(int column, int row) {
        Object rowObject = layout == null ? null : getRowObject(row, column);
        if (rowObject instanceof OrderRow)
            return ((OrderRow) rowObject).createColumn(layout, reverseIndex(column));
        return super.getColumn(reverseIndex(column), row);
    }

    /** A cell whose row has no column at the index shows nothing (an order row past the order columns). */
    @Override
    public Object getValueAt(int row, int column) {
        return getColumn(column, row) == null ? null : super.getValueAt(row, column);
    }

    /** Maps a view column index to the layout's column index; the same index unless a subclass mirrors it. */
    protected int reverseIndex(int unreversedIndex) {
        return unreversedIndex;
    }

    public void addLogicChangeListener(TableRowListener listener) {
        if (!rowListeners.contains(listener)) {
            rowListeners.add(listener);
        }
    }

    public void removeLogicChangeListener(TableRowListener listener) {
        rowListeners.remove(listener);
    }

    @Override
    public int appendRow(Object row) {
        int index = super.appendRow(row);
        fireRowAdded(row);
        return index;
    }

    @Override
    public int insertRow(Object row, int index) {
        int inserted = super.insertRow(row, index);
        fireRowAdded(row);
        return inserted;
    }

    @Override
    public void replaceRow(int index, Object row) {
        Object old = rows().get(index);
        super.replaceRow(index, row);
        if (old != row) {
            fireRowRemoved(old);
            fireRowAdded(row);
        }
    }

    @Override
    public boolean removeRow(Object row) {
        boolean removed = super.removeRow(row);
        if (removed) {
            fireRowRemoved(row);
        }
        return removed;
    }

    /** Every row of the old list leaves, every row of the new one comes in. */
    @Override
    public void setRows(List newRows) {
        List old = new ArrayList(rows());
        super.setRows(newRows);
        for (int i = 0; i < old.size(); i++) {
            fireRowRemoved(old.get(i));
        }
        for (int i = 0; i < rows().size(); i++) {
            fireRowAdded(rows().get(i));
        }
    }

    @Override
    public void clearRows() {
        List old = new ArrayList(rows());
        super.clearRows();
        for (int i = 0; i < old.size(); i++) {
            fireRowRemoved(old.get(i));
        }
    }

    public void setHost(TableHost host) {
        this.host = host;
    }

    /**
     * Puts the row at the index (at the end for an index outside the rows, such as -1) without
     * telling the table; the caller fires the event for the index returned.
     */
    protected int insertRowAt(RowContext row, int index) {
        if (index < 0 || index > rows().size()) {
            index = rows().size();
        }
        rows().add(index, row);
        fireRowAdded(row);
        return index;
    }

    /** Takes the row at the index out without telling the table; null when there is none. */
    protected Object removeRowObjectAt(int index) {
        if (index < 0 || index >= rows().size()) {
            return null;
        }
        Object removed = rows().remove(index);
        fireRowRemoved(removed);
        return removed;
    }

    /** The row's index, -1 when the model does not hold it. */
    public int rowIndexOf(RowContext row) {
        return indexOf(row);
    }

    /** Takes the row out without telling the table; its former index, -1 when it was not held. */
    protected int removeRowObject(RowContext row) {
        int index = indexOf(row);
        if (index >= 0) {
            removeRowObjectAt(index);
        }
        return index;
    }

    /** Takes the row out without telling the table (callers removing many fire one change after). */
    protected void removeEntry(ListRow row) {
        removeRowObject(row);
    }

    private void fireRowAdded(Object row) {
        Object[] listeners = rowListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((TableRowListener) listeners[i]).onRowAdded(row);
        }
    }

    private void fireRowRemoved(Object row) {
        Object[] listeners = rowListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((TableRowListener) listeners[i]).onRowRemoved(row);
        }
    }

    /** Where symbols typed into the model's rows go; null while the model takes none. */
    private SymbolTable symbolTable;

    public SymbolTable getSymbolTable() {
        return symbolTable;
    }

    /** A read-only table shows its rows but takes no edits. */
    private boolean readOnly;

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** Takes the layout's columns as they are now. */
    public void initialize() {
        setColumns(columnsOf(layout));
    }
}
