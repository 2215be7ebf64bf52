/*
 * Runnable that fires a row-updated event for each row of the table model, in list order.
 */
package jtable.layout;

import jtable.basic.IndexedList;

class RowSyncTask implements Runnable {
    final LayoutTableModel session;
    final LayoutTable table;

    RowSyncTask(LayoutTable table, LayoutTableModel session) {
        this.table = table;
        this.session = session;
    }

    public void run() {
        boolean flowFlag = LayoutTableModel.flowFlag;
        IndexedList rows = this.session.rows();

        // The size is read again on each pass. If the list shrinks mid-loop and get fails, the
        // loop ends without touching the later rows.
        for(int index = 0; index < rows.size(); ++index) {
            try {
                this.session.fireRowUpdated(rows.get(index));
            } catch (IndexOutOfBoundsException e) {
                if (!flowFlag) {
                    return;
                }
            }

            if (flowFlag) {
                break;
            }
        }

    }
}
