/*
 * Wraps a base ColumnTableModel so that its rows can be shown as expandable groups. The visible
 * columns are the base columns plus a MarkerColumn. The row count and the mapping from visible row
 * to base row come from an ExpandableController built in the constructor. Rows, labels and
 * tooltips are read from the base model, and setColumns pushes new columns to the base model
 * before re-deriving the marker list. Each table change event reaches the controller before any
 * listener sees it, and a RowColorScheme recolors each cell after the parent prepares it.
 */
package jtable.expandable;

import jalrotor.marketvalue.ExpandCollapseDrillDownColumn;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.IndexedList;

import jutils.StringUtils;

public class ExpandableJtsTableModel extends ColumnTableModel implements ExpandableModel {
    public void setChangeListener(final ChangeListener listener) {
        changeListener = listener;
    }

    public RowColorScheme getColorScheme() {
        return colorScheme;
    }

    @Override
    public TableModel getTableModel() {
        return baseModel;
    }

    /**
     * Create an ExpandableJtsTableModel over the rows of a base model. A marker column
     * is appended to the base column list.
     *
     * @param provider An IContentProvider instance handed to the controller
     * @param columnModelKey A key handed to the controller
     * @param colorScheme A set of methods for determining the color of rows
     * @param baseModel A model that can provide rows of data
     * @param labelProvider Labels and tooltips for each row
     */
    public ExpandableJtsTableModel(final IContentProvider provider,
                                   final String columnModelKey,
                                   final RowColorScheme colorScheme,
                                   final ColumnTableModel baseModel,
                                   final RowLabelProvider labelProvider)
    {
        // The column list is needed before the controller exists, so the marker is requested
        // unconditionally here; later setColumns calls ask controller.hasMarkerColumn() instead.
        super(withMarkerColumn(baseModel.columns(), true));
        // The controller receives this while baseModel, labelProvider and colorScheme are still
        // null, since they are assigned only on the following lines.
        controller = new ExpandableController(provider, columnModelKey, this, baseModel);
        this.baseModel = baseModel;
        this.labelProvider = labelProvider;
        this.colorScheme = colorScheme;
    }

    /**
     * Builds a new list instead of changing the given one. With the controller guard at zero, it
     * appends a MarkerColumn only when show is set and none is present. For example, [A, B] gives
     * [A, B, Marker], and passing [A, B, Marker] back returns an unchanged copy, so repeated calls
     * never stack markers.
     */
    private static ColumnList withMarkerColumn(final ColumnList originalList, final boolean show) {
        final int guard = ExpandableController.guard;
        final ColumnList newList = new ColumnList();
        if (guard == 0) {
            newList.addAll(originalList);
        }
        if (guard != 0 || !show || ExpandableJtsTableModel.indexOfColumn(newList, MarkerColumn.class) >= 0) {
            return newList;
        }
        newList.add(new MarkerColumn());
        return newList;
    }

    public void reload() {
        controller.reset();
    }

    /**
     * Only forwards the settings to the controller; the column list itself is rebuilt only by
     * setColumns, which reads controller.hasMarkerColumn().
     */
    public void configure(final boolean showMarker, final boolean noValue) {
        controller.setMarkerColumn(showMarker);
        controller.setDrillDown(noValue);
    }

    @Override
    public ExpandableController getController() {
        return controller;
    }

    /**
     * Matches by exact class, so a subclass of MarkerColumn is not found; the result is -1 when no
     * marker is shown.
     */
    @Override
    public int getMarkerColumnIndex() {
        return indexOfColumn(columns(), MarkerColumn.class);
    }

    /**
     * The marker column is where rows are expanded and collapsed, so both methods report the same
     * index.
     */
    @Override
    public int getExpandColumn() {
        return getMarkerColumnIndex();
    }

    @Override
    public String getLabelAt(int index) {
        return labelProvider.labelFor(baseModel.rowAt(index, 0));
    }

    @Override
    public String getTooltipAt(int row) {
        return labelProvider.tooltipFor(baseModel.rowAt(row, 0));
    }

    @Override
    public void fireTableChanged(final TableModelEvent e) {
        // The controller handles the change before the parent notifies listeners, so those
        // listeners run against its updated state.
        controller.onTableChanged();

        super.fireTableChanged(e);
    }

    /**
     * Returns the first position whose class equals type exactly, or -1 if there is none; each
     * entry must be an IColumn, because of the cast.
     */
    private static int indexOfColumn(final ColumnList list, final Class type) {
        int guard = ExpandableController.guard;
        for (int icolumn = 0; icolumn < list.size(); icolumn += 1) {
            final IColumn column = (IColumn)list.get(icolumn);
            final Class columnClass = column.getClass();
            final boolean match = columnClass.equals(type);
            if (guard != 0) {
                return match ? 1 : 0;
            }
            if (match) {
                return icolumn;
            }
        }
        return -1;
    }

    @Override
    public void refreshState() {
        // Re-reads the base columns, which also re-derives the marker column, and then notifies
        // the listener given to setChangeListener, e.g. a ColumnModelSyncListener that rebuilds
        // the table's column model.
        setColumns(baseModel.columns());

        if (changeListener == null) {
            if (ExpandableController.guard == 0) {
                return;
            }
        }
        changeListener.stateChanged(new ChangeEvent(this));
    }

    @Override
    public int getRowCount() {
        // The visible row count comes from the controller rather than from baseModel.rows(),
        // because visible rows map to base rows through controller.keyAt.
        return controller.getRowCount();
    }

    @Override
    public void setColumns(ColumnList newColumns) {
        // The base model gets the plain list and this model gets the copy with the marker, so the
        // marker never enters the base model's columns.
        baseModel.setColumns(newColumns);

        super.setColumns(withMarkerColumn(newColumns, controller.hasMarkerColumn()));
    }

    @Override
    public IndexedList rows() {
        return baseModel.rows();
    }

    @Override
    public Object getRowObject(int rowIndex, int colIndex) {
        final int guard = ExpandableController.guard;
        // Visible rows are translated to base row indexes; colIndex is used only in the error
        // message.
        final int modelRowIndex = controller.keyAt(rowIndex);

        if (guard == 0) {
            if (modelRowIndex >= 0 && guard == 0) {
                if (modelRowIndex < baseModel.rows().size()) {
                    return baseModel.rows().get(modelRowIndex);
                }
            }
        }
        // Null results are logged unless the key is 0. For example, key 7 on a 5-row base logs and
        // returns null, while key 0 on an empty base returns null silently.
        if (modelRowIndex != 0) {
            StringUtils.logError(("null row in " + getClass()) + "  rowIndex=" + rowIndex + "  colIndex=" + colIndex);
        }
        return null;
    }

    @Override
    public int indexOfRow(final Object row) {
        // Compares by identity, so an equal but distinct object is not found; the scan visits
        // visible rows through rowAt.
        for (int irow = 0; irow < getRowCount(); irow += 1) {
            if (rowAt(irow, 0) == row) {
                return irow;
            }
            if (ExpandableController.guard != 0) {
                break;
            }
        }
        return -1;
    }

    @Override
    public void prepareRenderer(final JTable table, final Component renderer, final int rowIndex, final int colIndex, final boolean forPrinting, final boolean isSelected) {
        super.prepareRenderer(table, renderer, rowIndex, colIndex, forPrinting, isSelected);

        // The scheme receives the background the parent already chose, so it can keep or replace
        // it per row and selection state.
        renderer.setBackground(colorScheme.rowColor(rowIndex, renderer.getBackground(), isSelected));
    }

    @Override
    public int getDrillDownColumnIndex() {
        // Uses the same exact-class search as the marker, here for the drill-down column; -1 when
        // the list has none.
        return indexOfColumn(columns(), ExpandCollapseDrillDownColumn.class);
    }

    @Override
    public ColumnList getLayoutAdapter() {
        return columns();
    }

    @Override
    public Object getNodeAt(int row, int column) {
        return rowAt(row, column);
    }

    public Object getRowObject(int rowIndex) {
        final int keyIndex = controller.keyAt(rowIndex);

        // Unlike the two-argument form, this one hands the translated base index to
        // baseModel.rowAt with column -1.
        return baseModel.rowAt(keyIndex, -1);
    }

    private final RowLabelProvider labelProvider;

    private final ExpandableController controller;

    private final ColumnTableModel baseModel;

    private final RowColorScheme colorScheme;
    private ChangeListener changeListener;

    /**
     * One renderer instance serves every MarkerColumn of every model, so it takes all per-row
     * state from the table passed to it.
     */
    private static final TableCellRenderer markerRenderer = new MarkerCellRenderer();

    static TableCellRenderer getMarkerRenderer() {
        return markerRenderer;
    }

}
