/*
 * Runnable that pushes the owning update task's layout to the layout controller. It takes the
 * column-layout path when the layout is a ColumnLayout and the general layout path otherwise.
 */
package jtable.layout;

class LayoutSyncTask implements Runnable {
    final LayoutUpdateTask owner;

    LayoutSyncTask(LayoutUpdateTask owner) {
        this.owner = owner;
    }

    public void run() {
        boolean flowFlag = LayoutTableModel.flowFlag;
        if (!flowFlag && LayoutUpdateTask.layoutOf(this.owner) instanceof ColumnLayout) {
            LayoutController.applyColumnLayout(this.owner.owner, LayoutUpdateTask.layoutOf(this.owner));
            return;
        }

        LayoutController.applyLayout(this.owner.owner, LayoutUpdateTask.layoutOf(this.owner));
    }
}
