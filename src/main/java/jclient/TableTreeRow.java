package jclient;

import jtable.row.BaseRowTable;

public class TableTreeRow {
    public TableTreeRow(BaseRowTable tableTree) {
    }

    private Object tableRow;

    public int getRowType() { return 0; }

    public int getReadOnlyFlag() { return 0; }

    public Object getTableRow() {
        return tableRow;
    }
}
