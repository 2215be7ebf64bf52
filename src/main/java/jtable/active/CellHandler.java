package jtable.active;

import javax.swing.JTable;

/**
 * Handles a particular cell of a table.
 */
public interface CellHandler {
    /**
     * Handles the cell at row and col of the table; no range is checked here.
     */
    public void handleCell(JTable table, int row, int col);
}
