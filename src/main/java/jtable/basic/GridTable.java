package jtable.basic;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

/**
 * The table of a page, as the panels that size and close pages see it.
 */
public interface GridTable {
    JTableHeader getTableHeader();

    int getRowHeight();

    int getRowCount();

    int getEditingRow();

    TableCellEditor getCellEditor();

    void invalidate();

    /** Stops editing and lets go of what the table holds. */
    void destroy();
}
