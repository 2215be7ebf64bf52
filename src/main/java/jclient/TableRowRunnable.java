/*
 * Task that selects the table row holding the stored entry, looking up its index when it runs,
 * with the current health status.
 */
package jclient;

import jutils.health.HealthStatus;

import trader.common.data.table.TableEntry;

class TableRowRunnable implements Runnable {
    final TableEntry row;
    final AccountInfo owner;

    TableRowRunnable(AccountInfo accountInfo, TableEntry entry) {
        owner = accountInfo;
        row = entry;
    }

    public void run() {
        owner.getTable().selectRow(owner.rowIndexOf(row), true, HealthStatus.current());
    }
}
