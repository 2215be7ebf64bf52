/*
 * Runnable that pushes a chosen destination into a destination cell editor, but only while the
 * table hosting that editor is still editing.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import feature.destination.Destination;

import jtable.basic.ColumnTableModel;
import jtable.inline.InlineColumnTableModel;

import veldaren.table.DestinationCellEditor;

class EditCommitTask implements Runnable {
    final ColumnTableModel table;
    final DestinationCellEditor editor;
    final Destination destination;
    final OrderDestColumn column;

    EditCommitTask(OrderDestColumn column, ColumnTableModel table, DestinationCellEditor editor, Destination destination) {
        this.column = column;
        this.table = table;
        this.editor = editor;
        this.destination = destination;
    }

    public void run() {
        int flowFlag = Column.flowFlag;
        JTable found = null;
        boolean matches = this.table instanceof InlineColumnTableModel;
        // With Column.flowFlag at 0, an InlineColumnTableModel supplies its table directly;
        // otherwise the table is found as the nearest JTable ancestor of the editor, which needs
        // the editor to be a Component.
        lookup: {
            if(flowFlag == 0) {
                if(matches) {
                    found = ((InlineColumnTableModel)this.table).getTable();
                    break lookup;
                }

                matches = this.editor instanceof Component;
            }

            if(matches) {
                found = (JTable)SwingUtilities.getAncestorOfClass(JTable.class, (Component)this.editor);
            }
        }

        JTable current = found;
        if(flowFlag == 0) {
            // If no table was found there is nothing to update, so the task ends here.
            if(current == null) {
                return;
            }

            current = found;
        }

        // An editor that has already stopped editing is left untouched, so a late run does not
        // alter a finished edit.
        if(current.isEditing()) {
            this.editor.setDestination(this.destination);
        }
    }
}
