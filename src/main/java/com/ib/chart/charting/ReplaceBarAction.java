/*
 * Undoable replacement of a bar's data: execute applies newData, undo applies oldData, and both go
 * through applyData.
 */
package com.ib.chart.charting;

import solleza.data.HighLowDataItem;

import belvalio.chart.BarReplacementData;

class ReplaceBarAction extends AbstractFlagItem {
    final BarReplacementData oldData;
    final BarReplacementData newData;
    final HighLowDataItem item;
    final ChartModel owner;

    ReplaceBarAction(ChartModel owner, BarReplacementData oldData, BarReplacementData newData, HighLowDataItem item) {
        this.owner = owner;
        this.oldData = oldData;
        this.newData = newData;
        this.item = item;
    }

    /**
     * Redo applies newData and undo restores oldData. Null data clears the replacement instead.
     */
    public boolean execute() {
        applyData(this.newData);
        return true;
    }

    public boolean undo() {
        applyData(this.oldData);
        return true;
    }

    private void applyData(BarReplacementData data) {
        if (data != null) {
            // With flowState 0 the replacement is applied and kept.
            this.item.applyReplacement(data);
            if (ChartModel.flowState != 0) {
                this.item.clearReplacement();
            }
        } else {
            this.item.clearReplacement();
        }
        // The owner's itemChanged runs on every path, including the clear for null data.
        this.owner.itemChanged(this.item);
    }
}
