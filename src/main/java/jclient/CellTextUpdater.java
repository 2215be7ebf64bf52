/*
 * Runnable that sets the text of one text component inside the editor panel of a JTable cell.
 */
package jclient;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import jutils.StringUtils;

class CellTextUpdater implements Runnable {
    final JTable table;
    final int row;
    final int column;
    final int componentIndex;
    final String text;
    final QAHelper helper;

    CellTextUpdater(final QAHelper qaHelper, final JTable table, final int row, final int column, final int componentIndex, final String text) {
        this.helper = qaHelper;
        this.table = table;
        this.row = row;
        this.column = column;
        this.componentIndex = componentIndex;
        this.text = text;
    }

    /**
     * Casts the cell editor to JPanel and the child at componentIndex to JTextComponent. A
     * different editor type, a bad index or a missing editor throws; every exception is logged
     * here instead of propagating to the thread that runs this.
     */
    public void run() {
        try {
            final JPanel panel = (JPanel) table.getCellEditor(row, column);
            final JTextComponent comp = (JTextComponent) panel.getComponent(componentIndex);
            comp.setText(text);
        } catch (Exception ex) {
            StringUtils.logError(ex);
        }
    }
}
