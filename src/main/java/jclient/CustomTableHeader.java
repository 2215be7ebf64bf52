package jclient;

import javax.swing.JTable;

import jtable.basic.BasicTableHeader;

/** The header of a page's table. */
public class CustomTableHeader extends BasicTableHeader {
    public CustomTableHeader(JTable table) {
        super(table);
    }
}
