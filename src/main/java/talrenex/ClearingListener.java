/*
 * Applies changed clearing overrides to the row from TreeRow.getRowOf, then has its model refresh
 * the row so the change shows.
 */
package talrenex;

import feature.clearing.ClearingOverrides;
import feature.clearing.ClearingOverridesListener;

class ClearingListener implements ClearingOverridesListener {
    final TreeRow row;

    ClearingListener(TreeRow treeRow) {
        row = treeRow;
    }

    public void overridesChanged(ClearingOverrides overrides) {
        TreeRow.getRowOf(row).applyOverrides(overrides);
        TreeRow.getModelOf(row).refreshRow(row);
    }
}
