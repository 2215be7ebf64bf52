package jcolumn.sort;

import jclient.AccountInfo;
import jtable.basic.RowTableModel;

public class ColumnSorter {
    public ColumnSorter(AccountInfo page, RowTableModel model) {
    }
}
