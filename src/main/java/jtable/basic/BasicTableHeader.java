package jtable.basic;

import javax.swing.JTable;

/**
 * The header over a table's columns, as the program's tables make it; it tells the table of column resizes and moves (JtsTableHeader).
 */
public class BasicTableHeader extends JtsTableHeader {
    public BasicTableHeader() {
    }

    /** The header over the table's columns. */
    public BasicTableHeader(JTable table) {
        super(table.getColumnModel());
        setTable(table);
    }
}
