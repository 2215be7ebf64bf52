package jtable.expandable;

import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The table side of an expandable model: as its rows fold and unfold, the table keeps its
 * selected row in view.
 */
public class TableExpander implements ChangeListener {
    private final JTable table;

    public TableExpander(JTable table) {
        this.table = table;
    }

    public void stateChanged(ChangeEvent e) {
        int row = table.getSelectedRow();
        if (row < 0 || row >= table.getRowCount()) {
            return;
        }
        Rectangle cell = table.getCellRect(row, 0, true);
        table.scrollRectToVisible(cell);
    }
}
