package jtable.basic;

import javax.swing.table.TableColumnModel;
import renretec.UnderlyingTableModel;

public class BasicTable {
    public BasicTable(TableColumnModel headerColumnModel) {
    }
    public BasicTable(UnderlyingTableModel model, TableColumnModel columnModel) {
    }
}
