/*
 * Runnable that, when ColumnTableModel.guard is 0, compares a fresh snapshot of the owner's column
 * names with the stored names. It passes any non-empty list from findMissingColumns to
 * autoResizeIfEnabled, then stores the snapshot.
 */
package jtable.basic;

import java.util.List;

class OwnerListRefresher implements Runnable {
    final AutoResizeColumns owner;

    OwnerListRefresher(AutoResizeColumns owner) {
        this.owner = owner;
    }

    public void run() {
        String[] snapshot = AutoResizeColumns.snapshotColumnNames(this.owner);
        List changes = AutoResizeColumns.findMissingColumns(this.owner, AutoResizeColumns.getColumnNames(this.owner), snapshot);
        if (ColumnTableModel.guard == 0) {
            if (!changes.isEmpty()) {
                this.owner.autoResizeIfEnabled(changes);
            }

            AutoResizeColumns.setColumnNames(this.owner, snapshot);
        }


    }
}
