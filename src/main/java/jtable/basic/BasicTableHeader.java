package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The header over a table's columns, as the program's tables make it.
 */
public class BasicTableHeader extends JTableHeader {
    public BasicTableHeader() {
    }

    /** The header over the table's columns. */
    public BasicTableHeader(JTable table) {
        super(table.getColumnModel());
        setTable(table);
    }
}
