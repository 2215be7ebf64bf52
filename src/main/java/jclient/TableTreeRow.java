package jclient;

import jtable.row.BaseRowTable;

public class TableTreeRow {
    public TableTreeRow(BaseRowTable tableTree) {
    }
}
