package jclient;

import javax.swing.JTable;

public class CustomTable extends JTable {
    public CustomTable(Object acctInfo) {
    }
}
