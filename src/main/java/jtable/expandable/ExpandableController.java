package jtable.expandable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import belvalio.IContentProvider;

import jtable.basic.ColumnTableModel;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

/**
 * Maps the rows of an expandable table to the rows of its base model. Base rows that share a label
 * form a group: the first is the group's row, which carries the marker, and the rows after it are
 * its items, shown while the group is checked (expanded) and hidden when it is unchecked.
 */
public class ExpandableController extends ExpandController {
    /** QA counter read by the expandable model and its renderers; 0 in normal running. */
    public static int guard;

    private final IContentProvider provider;
    private final String columnModelKey;
    private final ColumnTableModel model;
    private final ColumnTableModel baseModel;
    private final ExpandStateMap states = new ExpandStateMap(this);
    /** Base row index of each visible row. */
    private final ArrayList visibleRows = new ArrayList();
    private boolean markerColumn = true;
    private boolean drillDown;
    /** False until the visible rows are first computed (the models are still being built). */
    private boolean built;

    /**
     * @param provider the window whose table this is
     * @param columnModelKey the key of the table's column settings
     * @param model the expandable model (rows as the table shows them)
     * @param baseModel the model holding every row
     */
    public ExpandableController(IContentProvider provider, String columnModelKey, ColumnTableModel model, ColumnTableModel baseModel) {
        this.provider = provider;
        this.columnModelKey = columnModelKey;
        this.model = model;
        this.baseModel = baseModel;
        baseModel.addTableModelListener(new TableModelRefreshListener(this));
    }

    ExpandStateMap stateMapOf() {
        return states;
    }

    ColumnTableModel modelOf() {
        return model;
    }

    /** The group key of a base row: its label. */
    private String keyOf(int baseRow) {
        return ((ExpandableModel) model).getLabelAt(baseRow);
    }

    /** True when the base row is the first of its group. */
    private boolean isGroupRow(int baseRow) {
        return baseRow == 0 || !String.valueOf(keyOf(baseRow)).equals(String.valueOf(keyOf(baseRow - 1)));
    }

    /** Recomputes the visible rows from the base rows and the expansion of each group. */
    void rebuildRows() {
        built = true;
        visibleRows.clear();
        boolean shown = true;
        for (int i = 0; i < baseModel.getRowCount(); i++) {
            if (isGroupRow(i)) {
                shown = isExpanded(i);
                visibleRows.add(Integer.valueOf(i));
            } else if (shown) {
                visibleRows.add(Integer.valueOf(i));
            }
        }
    }

    /** Clears every group's expansion state (all groups expanded again) and rebuilds the rows. */
    public void reset() {
        states.clear();
        rebuildRows();
        model.fireTableDataChanged();
        fireStateChanged();
    }

    public void setMarkerColumn(boolean show) {
        if (markerColumn != show) {
            markerColumn = show;
            ((ExpandableModel) model).refreshState();
        }
    }

    public boolean hasMarkerColumn() {
        return markerColumn;
    }

    /** Whether the rows show their state text (+ or -) in a drill-down column. */
    public void setDrillDown(boolean drillDown) {
        this.drillDown = drillDown;
    }

    /** The base model changed: the visible rows follow it before the table's listeners hear of it. */
    public void onTableChanged() {
        rebuildRows();
    }

    public int getRowCount() {
        if (!built) rebuildRows();
        return visibleRows.size();
    }

    /** The base row index of the visible row, -1 outside the rows. */
    public int keyAt(int row) {
        if (!built) rebuildRows();
        if (row < 0 || row >= visibleRows.size()) return -1;
        return ((Integer) visibleRows.get(row)).intValue();
    }

    /** Whether the group of the base row is expanded (groups start expanded). */
    public boolean isExpanded(int baseRow) {
        if (baseRow < 0 || baseRow >= baseModel.getRowCount()) return false;
        Object state = states.get(keyOf(baseRow));
        return state == null || ((Boolean) state).booleanValue();
    }

    /** The marker icon of a base row: expanded or collapsed on a group's row, none on an item. */
    public TitleButtonIcon iconFor(int baseRow) {
        if (baseRow < 0 || baseRow >= baseModel.getRowCount() || !isGroupRow(baseRow)) return null;
        return isExpanded(baseRow) ? IconRegistry.EXPANDED_ICON : IconRegistry.COLLAPSED_ICON;
    }

    /** "-" for an expanded group's row, "+" for a collapsed one, "" for items and without drill-down. */
    public String getStateText(int row) {
        int baseRow = keyAt(row);
        if (!drillDown || baseRow < 0 || !isGroupRow(baseRow)) return "";
        return isExpanded(baseRow) ? "-" : "+";
    }

    /** Flips the expansion of the visible row's group. */
    public void toggle(int row) {
        int baseRow = keyAt(row);
        if (baseRow < 0) return;
        setExpanded(baseRow, !isExpanded(baseRow));
    }

    private void setExpanded(int baseRow, boolean expanded) {
        states.put(keyOf(baseRow), Boolean.valueOf(expanded));
        rebuildRows();
        model.fireTableDataChanged();
        fireStateChanged();
    }

    @Override
    public int getExpandColumn() {
        return ((ExpandableModel) model).getMarkerColumnIndex();
    }

    @Override
    public void toggleRow(int row) {
        toggle(row);
    }

    @Override
    public void selectRow(int row) {
        int baseRow = keyAt(row);
        if (baseRow >= 0 && !isExpanded(baseRow)) setExpanded(baseRow, true);
    }

    /** True while every group of the table is expanded. */
    public boolean isExpanded() {
        for (int i = 0; i < baseModel.getRowCount(); i++) {
            if (isGroupRow(i) && !isExpanded(i)) return false;
        }
        return true;
    }

    /** Expands or collapses every group of the table. */
    public void setExpanded(boolean expanded) {
        for (int i = 0; i < baseModel.getRowCount(); i++) {
            if (isGroupRow(i)) states.put(keyOf(i), Boolean.valueOf(expanded));
        }
        rebuildRows();
        model.fireTableDataChanged();
        fireStateChanged();
    }

    /**
     * Expands or collapses the group with the key; a null key means every group.
     */
    public void setExpanded(Object key, boolean expanded) {
        if (key == null) {
            setExpanded(expanded);
            return;
        }
        states.put(String.valueOf(key), Boolean.valueOf(expanded));
        rebuildRows();
        model.fireTableDataChanged();
        fireStateChanged();
    }

    /** The table shows the rows of the current expansion. */
    public void applyTo(JTable table) {
        rebuildRows();
        table.revalidate();
        table.repaint();
    }

    /** The key under which the window's content keeps the groups' expansion. */
    private String contentKey() {
        return columnModelKey + ".expansion";
    }

    /** Keeps the groups' expansion in the window's content, to be restored later. */
    public void saveExpansion() {
        if (provider == null || provider.getContent() == null) return;
        provider.getContent().put(contentKey(), new HashMap(states));
    }

    /**
     * Takes back the expansion kept in the window's content (nothing when none was kept); with
     * refresh the rows follow it, with notify the table and the listeners are told.
     */
    public void restoreExpansion(boolean refresh, boolean notify) {
        if (provider == null || provider.getContent() == null) return;
        Object saved = provider.getContent().get(contentKey());
        if (!(saved instanceof Map)) return;
        states.clear();
        states.putAll((Map) saved);
        if (refresh) rebuildRows();
        if (notify) {
            model.fireTableDataChanged();
            fireStateChanged();
        }
    }
}
