/*
 * Task that starts editing one cell of a table, so the edit can be handed to another thread or
 * scheduled for later.
 */
package jclient;

import javax.swing.JTable;

import jutils.Tools;

class CellEditRunnable implements Runnable {
    final JTable table;
    final int row;
    final int column;
    final QAHelper helper;

    CellEditRunnable(QAHelper qaHelper, JTable jTable, int rowIndex, int columnIndex) {
        helper = qaHelper;
        table = jTable;
        row = rowIndex;
        column = columnIndex;
    }

    public void run() {
        try {
            // Any exception from the edit is logged through Tools.logError and not rethrown, so a
            // failed edit does not escape run().
            table.editCellAt(row, column);
        }
        catch (Exception e) {
            Tools.logError(e);
        }
    }
}
