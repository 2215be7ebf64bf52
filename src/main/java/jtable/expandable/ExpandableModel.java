package jtable.expandable;

import javax.swing.table.TableModel;

/**
 * Exposes an expandable table's base model, controller and special column positions.
 */
public interface ExpandableModel {
    TableModel getTableModel();

    ExpandableController getController();

    int getMarkerColumnIndex();

    String getLabelAt(int rowIndex);

    int getDrillDownColumnIndex();

    String getTooltipAt(int rowIndex);

    void refreshState();

    /** The model index of the column whose clicks expand or collapse rows. */
    int getExpandColumn();
}
