package jtable.basic;

import javax.swing.JTable;

/** The header a table makes for itself: a JtsTableHeader over the table's columns. */
public class ExtendedTableHeader extends JtsTableHeader {
    public ExtendedTableHeader(JTable table) {
        super(table.getColumnModel());
        setTable(table);
    }
}
