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
}
