/*
 * Undoable toggle of a data item's marked flag: execute applies the opposite of the stored flag
 * and undo restores it. An item that becomes marked and has no link is linked to its match in the
 * owner's data. An item left unmarked and unlocked loses its link. The owner's itemChanged runs
 * after each change.
 */
package com.ib.chart.charting;

import solleza.data.HighLowDataItem;

class ItemToggleAction extends AbstractFlagItem {
    /**
     * The marked state from before the edit.
     */
    final boolean flag;
    final HighLowDataItem item;
    final ChartModel owner;

    ItemToggleAction(ChartModel owner, boolean flag, HighLowDataItem item) {
        this.owner = owner;
        this.flag = flag;
        this.item = item;
    }

    public boolean execute() {
        boolean value = this.flag;
        if (ChartModel.flowState == 0) {
            value = !value;
        }
        applyFlag(value);
        return true;
    }

    public boolean undo() {
        applyFlag(this.flag);
        return true;
    }

    private void applyFlag(boolean flag) {
        int depth = ChartModel.flowState;
        this.item.setMarked(flag);
        boolean toggled = this.item.isMarked();
        if (depth == 0) {
            if (toggled) {
                if (!this.item.isLinked()) {
                    this.item.setLinkedItem(ChartModel.dataOf(this.owner).getItems().findMatch(this.item));
                }
                this.owner.itemChanged(this.item);
                return;
            }
            toggled = this.item.isLocked();
        }
        if (!toggled) {
            this.item.setLinkedItem((HighLowDataItem) null);
        }
        this.owner.itemChanged(this.item);
    }
}
