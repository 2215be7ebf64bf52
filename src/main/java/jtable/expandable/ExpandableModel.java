package jtable.expandable;

import javax.swing.table.TableModel;

import jtable.basic.ColumnList;

/**
 * Exposes an expandable table's base model, controller and special column positions.
 */
public interface ExpandableModel extends TableModel {
    TableModel getTableModel();

    ExpandableController getController();

    int getMarkerColumnIndex();

    String getLabelAt(int rowIndex);

    int getDrillDownColumnIndex();

    String getTooltipAt(int rowIndex);

    void refreshState();

    /** The model index of the column whose clicks expand or collapse rows. */
    int getExpandColumn();

    /** The model whose rows the expandable model shows (getTableModel). */
    default TableModel getUnderlyingModel() {
        return getTableModel();
    }

    /** The columns the table shows, which make its column model. */
    ColumnList getLayoutAdapter();

    /** The row object at the table's row. */
    Object getNodeAt(int row, int column);

    /** The expansion of the model's groups. */
    default ExpandableController getExpansionState() {
        return getController();
    }

    /** The table follows each expand and collapse through the expander. */
    default void setExpander(TableExpander expander) {
        getController().addChangeListener(expander);
    }

    default void saveExpansion() {
        getController().saveExpansion();
    }

    default void restoreExpansion(boolean refresh, boolean notify) {
        getController().restoreExpansion(refresh, notify);
    }
}
