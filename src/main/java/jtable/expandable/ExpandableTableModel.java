package jtable.expandable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;

/**
 * The rows of a source table model with some of them folded. Consecutive source rows whose key is
 * one of the expandable keys form a group: the first shows the expand icon in the detail column
 * (after the source's columns) and the rows after it show while the group is expanded (groups
 * start expanded). The row renderer names the rows (RowKeyProvider) and gives their labels and
 * tooltips (RowLabelProvider); it is handed the source row index (an Integer), since a table
 * model gives no row objects.
 */
public class ExpandableTableModel extends ColumnTableModel implements ExpandableModel {
    private final TableModel source;
    private final RowRenderer renderer;
    private final Set expandableKeys = new HashSet();
    /** Counts the source's rows for the controller. */
    private final ColumnTableModel baseModel;
    private final ExpandableController controller;
    private final Expansion expansion = new Expansion();
    private final TableModelListener sourceListener = new TableModelListener() {
        public void tableChanged(TableModelEvent e) {
            if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                fireTableStructureChanged();
            } else {
                fireTableDataChanged();
            }
        }
    };

    public ExpandableTableModel(IContentProvider provider, String name, TableModel source, RowRenderer renderer) {
        super(null);
        this.source = source;
        this.renderer = renderer;
        this.baseModel = new ColumnTableModel(null) {
            public int getRowCount() {
                return ExpandableTableModel.this.source.getRowCount();
            }
        };
        this.controller = new ExpandableController(provider, name, this, baseModel);
        source.addTableModelListener(sourceListener);
    }

    /** The settings of the table's columns: the widest each column may get, by view column. */
    public static Object createColumnSettings(int[] maxWidths) {
        return maxWidths == null ? null : maxWidths.clone();
    }

    public TableModel getSourceModel() {
        return source;
    }

    public Expansion getExpansion() {
        return expansion;
    }

    /** Shows the source's rows again; with reset every group is expanded again. */
    public void reload(boolean reset) {
        if (reset) {
            controller.reset();
        } else {
            fireTableDataChanged();
        }
    }

    /** The model stops following its source. */
    public void cleanup() {
        source.removeTableModelListener(sourceListener);
    }

    /** The column of the expand icons, after the source's columns; -1 while no key is expandable. */
    public int getDetailColumn() {
        return expandableKeys.isEmpty() ? -1 : source.getColumnCount();
    }

    public boolean isIconColumn(int column) {
        return column >= 0 && column == getDetailColumn();
    }

    /** A source column without a header: a spacer painted plain. */
    public boolean isBlankColumn(int column) {
        int c = mapColumn(column);
        if (c < 0) {
            return false;
        }
        String name = source.getColumnName(c);
        return name == null || name.trim().length() == 0;
    }

    /** The source column that this model's column shows; -1 for the detail column. */
    public int mapColumn(int column) {
        return column >= 0 && column < source.getColumnCount() ? column : -1;
    }

    /** On a group's expand icon: the group row's tooltip; else none (the source answers). */
    public String getToolTip(int row, int column) {
        if (!isIconColumn(column)) {
            return null;
        }
        int sourceRow = controller.keyAt(row);
        return isGroupHead(sourceRow) ? getTooltipAt(sourceRow) : null;
    }

    /** The header's tooltip: the column's full name (the columns have fixed widths). */
    public String getColumnToolTip(int column) {
        String name = getColumnName(column);
        return name == null || name.length() == 0 ? null : name;
    }

    public int getColumnCount() {
        return source.getColumnCount() + (getDetailColumn() < 0 ? 0 : 1);
    }

    public String getColumnName(int column) {
        int c = mapColumn(column);
        return c < 0 ? "" : source.getColumnName(c);
    }

    public int getRowCount() {
        return controller.getRowCount();
    }

    public Object getValueAt(int row, int column) {
        int sourceRow = controller.keyAt(row);
        if (sourceRow < 0) {
            return null;
        }
        if (isIconColumn(column)) {
            return isGroupHead(sourceRow) ? controller.iconFor(sourceRow) : null;
        }
        int c = mapColumn(column);
        return c < 0 ? null : source.getValueAt(sourceRow, c);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void setValueAt(Object value, int row, int column) {
    }

    /** The visible rows follow the source and the expansion before the listeners hear of it. */
    public void fireTableChanged(TableModelEvent e) {
        if (controller != null) {
            controller.onTableChanged();
        }
        super.fireTableChanged(e);
    }

    // ------------------------------------------------------------------ ExpandableModel

    public TableModel getTableModel() {
        return source;
    }

    public ExpandableController getController() {
        return controller;
    }

    @Override
    public ColumnList getLayoutAdapter() {
        return columns();
    }

    @Override
    public Object getNodeAt(int row, int column) {
        return rowAt(row, column);
    }

    public int getMarkerColumnIndex() {
        return getDetailColumn();
    }

    public int getExpandColumn() {
        return getDetailColumn();
    }

    /** This model has no drill-down text column. */
    public int getDrillDownColumnIndex() {
        return -1;
    }

    /**
     * The name the source row's group is kept under: its key when that is expandable (rows with
     * the same key group), else its own label.
     */
    public String getLabelAt(int sourceRow) {
        String key = keyOf(sourceRow);
        if (expandableKeys.contains(key)) {
            return key;
        }
        return renderer instanceof RowLabelProvider ? ((RowLabelProvider) renderer).labelFor(Integer.valueOf(sourceRow)) : key;
    }

    public String getTooltipAt(int sourceRow) {
        return renderer instanceof RowLabelProvider ? ((RowLabelProvider) renderer).tooltipFor(Integer.valueOf(sourceRow)) : null;
    }

    public void refreshState() {
        fireTableStructureChanged();
    }

    private String keyOf(int sourceRow) {
        if (renderer instanceof RowKeyProvider) {
            return ((RowKeyProvider) renderer).getRowKey(Integer.valueOf(sourceRow));
        }
        return String.valueOf(source.getValueAt(sourceRow, 0));
    }

    /** True for the first row of an expandable group that holds more rows. */
    private boolean isGroupHead(int sourceRow) {
        if (sourceRow < 0 || sourceRow >= source.getRowCount()) {
            return false;
        }
        String key = keyOf(sourceRow);
        if (!expandableKeys.contains(key)) {
            return false;
        }
        if (sourceRow > 0 && key.equals(keyOf(sourceRow - 1))) {
            return false;
        }
        return sourceRow + 1 < source.getRowCount() && key.equals(keyOf(sourceRow + 1));
    }

    /** Which rows fold, and where the table's rows come from in the source. */
    public class Expansion {
        /** The keys whose rows fold into groups; every group starts expanded. */
        public void setExpandableKeys(Collection keys) {
            boolean hadDetail = getDetailColumn() >= 0;
            expandableKeys.clear();
            if (keys != null) {
                expandableKeys.addAll(keys);
            }
            if (hadDetail != getDetailColumn() >= 0) {
                fireTableStructureChanged();
            }
            controller.reset();
        }

        /** Told of each expand and collapse. */
        public void addListener(ChangeListener listener) {
            controller.addChangeListener(listener);
        }

        /** The source row of the table's row, -1 outside the rows. */
        public int toModelRow(int viewRow) {
            return controller.keyAt(viewRow);
        }

        /** The table lays out and paints the current rows (the listeners are not told again). */
        public void updateTable(JTable table) {
            table.revalidate();
            table.repaint();
        }
    }
}
